/*
 * Carries one order line: order number, card data, count, unit price, time, description, product
 * type and venue name. All are read-only text, filled only by deserialization or reflection.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One line of an order.
 */
public class MyFcOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderNum;
	private String fcId;
	private String fcName;
	private String fcPicUrl;
	/**
	 * buyCount and unitPrice are text, so a line total needs both parsed first; for example "2"
	 * and "99.00" give 198.00.
	 */
	private String buyCount;
	private String unitPrice;
	private String createTime;
	private String description;
	private String productType;
	private String venueName;

	public String getOrderNum() {
		return orderNum;
	}

	public String getFcId() {
		return fcId;
	}

	public String getFcName() {
		return fcName;
	}

	public String getFcPicUrl() {
		return fcPicUrl;
	}

	public String getBuyCount() {
		return buyCount;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDescription() {
		return description;
	}

	public String getProductType() {
		return productType;
	}

	public String getVenueName() {
		return venueName;
	}
}
