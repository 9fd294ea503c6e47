/*
 * Extends the card summary with the nested HealthPlan, its project list and its date list, so one
 * object can carry a whole plan page. Java serialization of it succeeds only if every element in
 * both lists is itself serializable.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class HealthPlanResult1 implements Serializable {
	
	private static final long serialVersionUID =  8750145679809865748L;
	private String goodsName; //名称
	private String productType;  //会员卡类型    1 健康计划卡   2.体型计划卡   3多人运动卡
	private String des; // 描述
	private HealthPlan healthPlan;    //体型计划基金信息
	private List<HealthPlanProject> projects;    //体型计划页面信息
	/**
	 * Separate from healthPlan's own projectDateDes; setting one never updates the other, so
	 * callers filling both must keep them consistent.
	 */
	private String projectDateDes; //安排
	private List<HealthPlanDate> dates; //开放时间
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public HealthPlan getHealthPlan() {
		return healthPlan;
	}
	public void setHealthPlan(HealthPlan healthPlan) {
		this.healthPlan = healthPlan;
	}
	public List<HealthPlanProject> getProjects() {
		return projects;
	}
	/**
	 * Stores the list reference as given, so later changes the caller makes to that list show
	 * through this object.
	 */
	public void setProjects(List<HealthPlanProject> projects) {
		this.projects = projects;
	}
	
	public String getProjectDateDes() {
		return projectDateDes;
	}
	public void setProjectDateDes(String projectDateDes) {
		this.projectDateDes = projectDateDes;
	}
	public List<HealthPlanDate> getDates() {
		return dates;
	}
	public void setDates(List<HealthPlanDate> dates) {
		this.dates = dates;
	}
	
	
	

}
