/*
 * Carries one fitness card's id, name, picture link, prices and sales as read-only text. No code
 * here assigns the fields, so they stay null unless deserialization or reflection fills them.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One fitness card of a venue.
 */
public class FitnessCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fcId;
	private String fcName;
	private String fcPicUrl;
	private String currentPrice;
	private String costPrice;
	private String sales;

	public String getFcId() {
		return fcId;
	}

	public String getFcName() {
		return fcName;
	}

	public String getFcPicUrl() {
		return fcPicUrl;
	}

	public String getCurrentPrice() {
		return currentPrice;
	}

	public String getCostPrice() {
		return costPrice;
	}

	public String getSales() {
		return sales;
	}
}
