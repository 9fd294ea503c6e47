/*
 * Serializable detail object that combines a HealthPlan, its project list and its project date
 * list with text fields for a description, a goods name, a product type and a date description.
 * Each field is private with a plain getter and setter, and the lists are stored by reference, not
 * copied.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class HealthDetailVo1  implements Serializable{
	
	

	private static final long serialVersionUID = 1516683927972521499L;
	
	
	private String des;
	
	private String goodsName;
	
	private HealthPlan healthPlan;
	
	/**
	 * Stored as free text; this class enforces no set of allowed values.
	 */
	private String productType;
	
	private String projectDateDes;
	
	private List<HealthPlanProject> projects;
	
	/**
	 * This list is held apart from projects, and nothing here keeps the two lists in step.
	 */
	private List<HealthProjectDate> projectsDate;

	public String getDes() {
		return des;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public HealthPlan getHealthPlan() {
		return healthPlan;
	}

	public String getProductType() {
		return productType;
	}

	public String getProjectDateDes() {
		return projectDateDes;
	}

	public List<HealthPlanProject> getProjects() {
		return projects;
	}

	public List<HealthProjectDate> getProjectsDate() {
		return projectsDate;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setHealthPlan(HealthPlan healthPlan) {
		this.healthPlan = healthPlan;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProjectDateDes(String projectDateDes) {
		this.projectDateDes = projectDateDes;
	}

	public void setProjects(List<HealthPlanProject> projects) {
		this.projects = projects;
	}

	public void setProjectsDate(List<HealthProjectDate> projectsDate) {
		this.projectsDate = projectsDate;
	}
	
	
}
