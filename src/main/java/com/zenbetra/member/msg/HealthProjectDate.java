/*
 * Describes one bookable course slot: its time, booking and remaining counts, ids, name, and a
 * weekday given both as text and as a number.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class HealthProjectDate implements Serializable {
	
	private static final long serialVersionUID = 6680189343016622512L;
	private String projectTime;         //课程时间
	/**
	 * Both this count and surplusNum are strings, so comparing them needs parsing first, and
	 * nothing here checks that they are numeric.
	 */
	private String projectNum;			//课程预约数
	private String surplusNum;			//剩余课程数
	private String projectId;			//课程id
	private String pp_id;				//主键
	private String hWeek;
	/**
	 * A primitive, so it reads 0 until set; nothing ties it to hWeek, so callers that set one must
	 * set the other to match.
	 */
	private int hWeekVal;
	private String projectName;  //课程名称
	public String getProjectTime() {
		return projectTime;
	}
	public String getProjectNum() {
		return projectNum;
	}
	public String getSurplusNum() {
		return surplusNum;
	}
	public String getProjectId() {
		return projectId;
	}
	public String getPp_id() {
		return pp_id;
	}
	public String gethWeek() {
		return hWeek;
	}
	public int gethWeekVal() {
		return hWeekVal;
	}
	public void setProjectTime(String projectTime) {
		this.projectTime = projectTime;
	}
	public void setProjectNum(String projectNum) {
		this.projectNum = projectNum;
	}
	public void setSurplusNum(String surplusNum) {
		this.surplusNum = surplusNum;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public void setPp_id(String pp_id) {
		this.pp_id = pp_id;
	}
	public void sethWeek(String hWeek) {
		this.hWeek = hWeek;
	}
	public void sethWeekVal(int hWeekVal) {
		this.hWeekVal = hWeekVal;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	
	
	
	

}
