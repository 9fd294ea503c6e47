/*
 * Summarises one member card as a name, type code, description and hp_id, with plain accessors and
 * no validation.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class HealthPlanResult implements Serializable {
	
	private static final long serialVersionUID =  8750145679809865748L;
	private String goodsName; //名称
	/**
	 * Kept as a string code; a value outside 1 to 3 is stored unchanged, so callers must handle
	 * unknown codes.
	 */
	private String productType;  //会员卡类型    1 健康计划卡   2.体型计划卡   3多人运动卡
	private String des; // 描述
	private String hp_id;   //健康计划id  相对会员卡
	

	public String getHp_id() {
		return hp_id;
	}
	public void setHp_id(String hp_id) {
		this.hp_id = hp_id;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	
	
	

}
