/*
 * Holds one card purchase record, with numeric ids and codes as ints and dates as strings; the
 * accessors only store and return values.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * 对应表 nc_buylog
 *	
 */
public class NcBuylog  implements Serializable{

	private static final long serialVersionUID = -962552116829705399L;
	
	private int ncId;      //主键
	
	private String cardNum;    //会员卡编号
	
	private String orderNum;   //包月订单编号
	
	/**
	 * An int that starts at 0, so an object whose status fields are never set reads 0 here and in
	 * status, which the listed codes treat as paid and valid.
	 */
	private int orderStatus;   //订单支付状态  0已付款1未付款
	
	private int userId;    //用户ID
	
	private String buyDate;   // 购买时间
	
	/**
	 * Stored without checks, so a code outside 1 to 4 is kept as given.
	 */
	private int payType;      // 支付类型 1微信2支付宝3银联 4 环信
	
	private int status;    //会员卡状态  0 有效1无效
	
	/**
	 * Both dates are text with no format enforced.
	 */
	private String createDate;   //创建时间

	public int getNcId() {
		return ncId;
	}

	public String getCardNum() {
		return cardNum;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public int getUserId() {
		return userId;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public int getPayType() {
		return payType;
	}

	public int getStatus() {
		return status;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setNcId(int ncId) {
		this.ncId = ncId;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	
	
	
}
