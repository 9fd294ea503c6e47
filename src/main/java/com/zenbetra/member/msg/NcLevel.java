/*
 * Holds a card level's name and price, with the price kept as a string that needs parsing before
 * any arithmetic.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * 会员卡当前等级信息
 *
 */
public class NcLevel implements Serializable{
	private static final long serialVersionUID = -4144224775062540178L;
	private String ncName;

	private String price;

	public String getNcName() {
		return ncName;
	}

	public String getPrice() {
		return price;
	}

	public void setNcName(String ncName) {
		this.ncName = ncName;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
