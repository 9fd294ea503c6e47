/*
 * Carries the full details of one fitness card, including a list of Notice entries. Every field is
 * read-only text or a list, set only by deserialization or reflection.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a fitness card.
 */
public class FitnessCardDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fcId;
	private String fcName;
	private String introducetion;
	private String currentPrice;
	private String costPrice;
	private String sales;
	private String detailsMain;
	private String productType;
	/**
	 * The getter returns this list as held, so it may be null when absent, and a caller that
	 * changes it changes this object's list.
	 */
	private List<Notice> noticeList;

	public String getFcId() {
		return fcId;
	}

	public String getFcName() {
		return fcName;
	}

	public String getIntroducetion() {
		return introducetion;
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

	public String getDetailsMain() {
		return detailsMain;
	}

	public String getProductType() {
		return productType;
	}

	public List<Notice> getNoticeList() {
		return noticeList;
	}
}
