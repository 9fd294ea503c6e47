/*
 * Carries one course's id, name, picture link, two prices and sales as text. There are no setters
 * or constructor, so only deserialization or reflection fills the fields, and until then every
 * getter returns null.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One course of a venue.
 */
public class Course implements Serializable {

	private static final long serialVersionUID = 1L;

	private String courseId;
	private String courseName;
	private String coursePicUrl;
	private String currentPrice;
	private String costPrice;
	private String sales;

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCoursePicUrl() {
		return coursePicUrl;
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
