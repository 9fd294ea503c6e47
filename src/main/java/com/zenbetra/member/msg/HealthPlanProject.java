/*
 * Holds one project of a health plan as text fields. Every field but nums has a setter, so nums
 * comes only from deserialization or reflection.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One project of a health plan. type "1" is a project the plan gives.
 */
public class HealthPlanProject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String projectId;
	private String projectName;
	/**
	 * projectNum and nums are separate fields, and setting projectNum leaves nums unchanged.
	 */
	private String projectNum;
	private String projectPrice;
	private String projectTime;
	/**
	 * Kept as text and possibly null, so a test for "1" is safest written as "1".equals(type).
	 */
	private String type;
	private String nums;

	public String getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectNum() {
		return projectNum;
	}

	public String getProjectPrice() {
		return projectPrice;
	}

	public String getProjectTime() {
		return projectTime;
	}

	public String getType() {
		return type;
	}

	public String getNums() {
		return nums;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectNum(String projectNum) {
		this.projectNum = projectNum;
	}

	public void setProjectPrice(String projectPrice) {
		this.projectPrice = projectPrice;
	}

	public void setProjectTime(String projectTime) {
		this.projectTime = projectTime;
	}

	public void setType(String type) {
		this.type = type;
	}
}
