/*
 * Serializable holder of five string properties, each a private field with a plain getter and
 * setter. Nothing is validated or converted, so amount and number keep whatever text is set,
 * including null.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class BalanceVo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = -8947554899763276489L;

	private String amount;
	
	private String des;
	
	private String goodsName;
	
	private String number;
	
	private String userId;

	public String getAmount() {
		return amount;
	}

	public String getDes() {
		return des;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getNumber() {
		return number;
	}

	public String getUserId() {
		return userId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
