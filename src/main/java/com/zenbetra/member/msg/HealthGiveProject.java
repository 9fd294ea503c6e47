/*
 * Holds one suggested project with every field as text, each with a getter and setter, so it can
 * be filled field by field.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * A project the health bank suggests for a plan.
 */
public class HealthGiveProject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String num;
	private String planTime;
	/**
	 * projectId is a String here while HealthAddProject keeps an int, so moving a suggestion into
	 * an added project needs parsing, which throws on non-numeric text.
	 */
	private String projectId;
	private String projectName;
	private String projectPrice;

	public String getNum() {
		return num;
	}

	public String getPlanTime() {
		return planTime;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectPrice() {
		return projectPrice;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectPrice(String projectPrice) {
		this.projectPrice = projectPrice;
	}
}
