/*
 * Describes one detail entry under a VenueItem: its name, remote and local icon addresses, item
 * id, a rule text, a count or time, and a type code. All values are strings, and the accessors
 * only read and write them.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class VenueItemDet implements Serializable {
	
	private static final long serialVersionUID = 8129675948555063296L;
	private String itemDetName;//String	无	详细明细名称
	private String itemDetPicUrl;//String	无	详细项目图标地址
	private String itemId;//String	无	项目ID
	/**
	 * Kept apart from itemDetPicUrl, so each address is set on its own and one never replaces the
	 * other.
	 */
	private String itemDetLocalUrl;//String	无	本地图标地址
	
	public String getItemDetLocalUrl() {
		return itemDetLocalUrl;
	}
	public void setItemDetLocalUrl(String itemDetLocalUrl) {
		this.itemDetLocalUrl = itemDetLocalUrl;
	}
	/**
	 * 明细规则，如果dcxs的值为有值，则取dcxs的值，否则取方式的值
	 */
	private String itemDetRule;

	/**
	 * 数量或者时间
	 */
	private String count;
	/**
	 * 类型 0，可预约 1，可购买
	 */

	private String productType;

	public String getItemDetName() {
		return itemDetName;
	}
	public String getItemDetPicUrl() {
		return itemDetPicUrl;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemDetName(String itemDetName) {
		this.itemDetName = itemDetName;
	}
	public void setItemDetPicUrl(String itemDetPicUrl) {
		this.itemDetPicUrl = itemDetPicUrl;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	
	/**
	 * Returns the stored rule text as given. The choice described on the field is made by whoever
	 * sets it, not here.
	 */
	public String getItemDetRule() {
		return itemDetRule;
	}
	public String getCount() {
		return count;
	}
	/**
	 * Compared as text, so the type codes are "0" and "1", not ints.
	 */
	public String getProductType() {
		return productType;
	}
	public void setItemDetRule(String itemDetRule) {
		this.itemDetRule = itemDetRule;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}	
}
