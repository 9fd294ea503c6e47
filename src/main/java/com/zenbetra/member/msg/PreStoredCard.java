/*
 * Carries one card record for display: name, description, price, picture, balances, counts, button
 * switches and the venues it applies to. Every value, amounts and counts included, is kept as a
 * String, so callers parse or compare text. Nothing here enforces the non-null notes in the field
 * comments, so any field may still be null. Fields change only through the plain accessors, which
 * store what they are given.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class PreStoredCard implements Serializable {

	private static final long serialVersionUID = -286975193408850625L;
	
	private String ncName;//	String	非空	优惠卡名称
	private String des;//String	非空	优惠卡描述
	private String ncId;//String	无	优惠卡ID
	private String ncUnitPrice;//String	非空	优惠卡单价
	private String productType;//String	非空	产品类型
	private String ncPicUrl;//String	非空	优惠卡图片地址
	/**
	 * Kept as text, so the codes in the comment are compared as "1", "2" and "0"; UpgradeInfo has
	 * an int field of the same name.
	 */
	private String nbId;//String	非空: 1 金额储值 ， 2次数储值，0非储值
	/**
	 * Amounts here and in refundBalance are strings, so they must be parsed before any arithmetic.
	 */
	private String balance;//Stringnull	已充值金额
	/**
	 * The button switches here, in refundBtn and in upgradeBtn are the strings "1" and "0". Any
	 * other value is stored unchanged and left to the caller.
	 */
	private String recharge;//	充值支付按钮 String	非空	1 充值支付按钮显示 ， 0  充值支付按钮不显示
	private String refundBtn;//	String	非空	1 发起退款按钮显示 ， 0  发起退款按钮不显示
	private String refundBalance;//余额为0退款金额。String	null	非金额储值：0  金额储值：有值
	/**
	 * leftTimes and useTimes are counts stored as text, so a value such as "3" must be parsed
	 * before it is decremented or compared.
	 */
	private String leftTimes;//非次数储值：0 剩余次数
	private String useTimes;//使用次数
	private String expiryDate;//有效日期
	private String upgradeBtn;//升级支付按钮	String	非空	1 升级支付按钮显示 ， 0  升级支付按钮不显示。有购课卡可以升级成储值，其他不能升级
	private String cardNum;//String	非空	金额储值 次数储值卡号

	public String getBalance() {
		return balance;
	}

	public String getCardNum() {
		return cardNum;
	}

	public String getDes() {
		return des;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getLeftTimes() {
		return leftTimes;
	}

	public String getNbId() {
		return nbId;
	}

	public String getNcId() {
		return ncId;
	}

	public String getNcName() {
		return ncName;
	}

	public String getNcPicUrl() {
		return ncPicUrl;
	}

	public String getNcUnitPrice() {
		return ncUnitPrice;
	}

	public String getProductType() {
		return productType;
	}

	public String getRecharge() {
		return recharge;
	}

	public String getRefundBalance() {
		return refundBalance;
	}

	public String getRefundBtn() {
		return refundBtn;
	}

	public String getUpgradeBtn() {
		return upgradeBtn;
	}

	public String getUseTimes() {
		return useTimes;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setLeftTimes(String leftTimes) {
		this.leftTimes = leftTimes;
	}

	public void setNbId(String nbId) {
		this.nbId = nbId;
	}

	public void setNcId(String ncId) {
		this.ncId = ncId;
	}

	public void setNcName(String ncName) {
		this.ncName = ncName;
	}

	public void setNcPicUrl(String ncPicUrl) {
		this.ncPicUrl = ncPicUrl;
	}

	public void setNcUnitPrice(String ncUnitPrice) {
		this.ncUnitPrice = ncUnitPrice;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setRecharge(String recharge) {
		this.recharge = recharge;
	}

	public void setRefundBalance(String refundBalance) {
		this.refundBalance = refundBalance;
	}

	public void setRefundBtn(String refundBtn) {
		this.refundBtn = refundBtn;
	}

	public void setUpgradeBtn(String upgradeBtn) {
		this.upgradeBtn = upgradeBtn;
	}

	public void setUseTimes(String useTimes) {
		this.useTimes = useTimes;
	}

	//场馆id集合
	private List<String> venueIdList;

	/**
	 * The field behind this accessor is declared after the other accessors. Java allows that, so
	 * its place in the file has no effect.
	 */
	public List<String> getVenueIdList() {
		return venueIdList;
	}

	public void setVenueIdList(List<String> venueIdList) {
		this.venueIdList = venueIdList;
	}


}
