/*
 * Details of one course, read-only: name, main details text, current and cost price, and a list of
 * Notice entries, each null until deserialization or reflection fills it.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a course.
 */
public class VenueCourse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String courseName;
	private String detailsMain;
	private String currentPrice;
	private String costPrice;
	private List<Notice> noticeList;

	public String getCourseName() {
		return courseName;
	}

	public String getDetailsMain() {
		return detailsMain;
	}

	public String getCurrentPrice() {
		return currentPrice;
	}

	public String getCostPrice() {
		return costPrice;
	}

	public List<Notice> getNoticeList() {
		return noticeList;
	}
}
