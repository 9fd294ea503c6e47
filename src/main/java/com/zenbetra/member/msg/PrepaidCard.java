/*
 * Carries one card offer for display: name, description, total and unit price, type, picture,
 * validity, sales and the venues it applies to. As in PreStoredCard, every value is a String, so
 * prices, months and sold counts must be parsed before arithmetic. The non-null notes in the field
 * comments are not enforced here.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class PrepaidCard implements Serializable {

	private static final long serialVersionUID = -2517792895572679485L;
	private String ncName;//	String	非空	优惠卡名称
	private String des;//	String	非空	优惠卡描述
	private String ncId;//	String	无	优惠卡ID
	/**
	 * Total and unit price are separate fields, and nothing here keeps ncPrice in line with
	 * ncUnitPrice, so whoever fills the object sets both.
	 */
	private String ncPrice;//	String	非空	优惠卡总价
	private String ncUnitPrice;//	String	非空	优惠卡单价
	private String productType;//	String	非空	产品类型
	private String ncPicUrl;//	String	非空	优惠卡图片地址
	private String cardTypeName;//	String	非空	购课卡/次数储值
	/**
	 * A month count in text form; for example, "12" must be parsed to 12 before it is added to a
	 * date.
	 */
	private String ncAging;//	String	非空	有效期，单位 月
	private String sales;//	String	非空	已售卖的数量

	public String getCardTypeName() {
		return cardTypeName;
	}

	public String getDes() {
		return des;
	}

	public String getNcAging() {
		return ncAging;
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

	public String getNcPrice() {
		return ncPrice;
	}

	public String getNcUnitPrice() {
		return ncUnitPrice;
	}

	public String getProductType() {
		return productType;
	}

	public String getSales() {
		return sales;
	}

	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setNcAging(String ncAging) {
		this.ncAging = ncAging;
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

	public void setNcPrice(String ncPrice) {
		this.ncPrice = ncPrice;
	}

	public void setNcUnitPrice(String ncUnitPrice) {
		this.ncUnitPrice = ncUnitPrice;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}
	
	/**
	 * venueIdList is declared after these accessors. Java permits that, so the order has no
	 * effect.
	 */
	public List<String> getVenueIdList() {
		return venueIdList;
	}

	public void setVenueIdList(List<String> venueIdList) {
		this.venueIdList = venueIdList;
	}

	//场馆id集合
	private List<String> venueIdList;

}
