/*
 * Holds one project added to a health plan, with a mix of text and number fields and a setter for
 * each, so callers build it field by field. Primitive fields start at 0 or false until set and are
 * never null.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * A project the user adds to a health plan (kept on the device).
 */
public class HealthAddProject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id is a long and projectId an int here, unlike the String projectId of HealthGiveProject and
	 * HealthPlanProject, so copying between them needs conversion.
	 */
	private long id;
	private int projectId;
	private String projectName;
	private String projectPrice;
	/**
	 * planTime is text and planTimeNo a number, and setting one does not update the other.
	 */
	private String planTime;
	private int planTimeNo;
	private int times;
	private int type;
	private boolean usingPlatform;

	public long getId() {
		return id;
	}

	public int getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectPrice() {
		return projectPrice;
	}

	public String getPlanTime() {
		return planTime;
	}

	public int getPlanTimeNo() {
		return planTimeNo;
	}

	public int getTimes() {
		return times;
	}

	public boolean isUsingPlatform() {
		return usingPlatform;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectPrice(String projectPrice) {
		this.projectPrice = projectPrice;
	}

	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}

	public void setPlanTimeNo(int planTimeNo) {
		this.planTimeNo = planTimeNo;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUsingPlatform(boolean usingPlatform) {
		this.usingPlatform = usingPlatform;
	}
}
