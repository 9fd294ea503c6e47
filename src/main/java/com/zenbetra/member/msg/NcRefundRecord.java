/*
 * Describes one card refund: card name, reason, date, details, amount and refund type, all as
 * strings with plain accessors and no validation.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class NcRefundRecord implements Serializable {
	private static final long serialVersionUID = 7864643574409777026L;

	private String ncName;

	private String reason;

	private String refundDate;

	private String refundInfo;

	/**
	 * The amount is text, so totals need parsing, and a non-numeric value fails only at that
	 * point.
	 */
	private String refundPrice;

	/**
	 * No set of allowed values is defined here, so any string is stored and readers must handle
	 * unknown types.
	 */
	private String refundType;

	public String getNcName() {
		return ncName;
	}

	public String getReason() {
		return reason;
	}

	public String getRefundDate() {
		return refundDate;
	}

	public String getRefundInfo() {
		return refundInfo;
	}

	public String getRefundPrice() {
		return refundPrice;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setNcName(String ncName) {
		this.ncName = ncName;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRefundDate(String refundDate) {
		this.refundDate = refundDate;
	}

	public void setRefundInfo(String refundInfo) {
		this.refundInfo = refundInfo;
	}

	public void setRefundPrice(String refundPrice) {
		this.refundPrice = refundPrice;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	
}
