/*
 * Serializable pair of goods counts, bought and sold. Both are held as strings behind plain
 * getters and setters, with no parsing or checks.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class GoodVo implements Serializable {

	private static final long serialVersionUID = 5025471111577540466L;
	private String buyGoodsNum;
	private String sellGoodsNum;

	public String getBuyGoodsNum() {
		return buyGoodsNum;
	}

	public String getSellGoodsNum() {
		return sellGoodsNum;
	}

	public void setBuyGoodsNum(String buyGoodsNum) {
		this.buyGoodsNum = buyGoodsNum;
	}

	public void setSellGoodsNum(String sellGoodsNum) {
		this.sellGoodsNum = sellGoodsNum;
	}
}
