/*
 * Serializable project entry whose six properties, including count, price and plan time, are all
 * strings behind plain getters and setters, with no parsing or validation.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * 健康银行配置项目
 * @Package com.zenbetra.member.msg
 */
public class HealthGiveProject1 implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form compatible across compatible changes.
	 */
	private static final long serialVersionUID = -170965128539124722L;
	
	/**
	 * nums and projectPrice are text, so values such as "3" or "12.5" need parsing before any
	 * arithmetic.
	 */
	private String nums;
	
	private String planTime;
	
	private String projectCode;
	
	private String projectId;
	
	private String projectName;
	
	private String projectPrice;

	public String getNums() {
		return nums;
	}

	public String getPlanTime() {
		return planTime;
	}

	public String getProjectCode() {
		return projectCode;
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

	public void setNums(String nums) {
		this.nums = nums;
	}

	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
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
