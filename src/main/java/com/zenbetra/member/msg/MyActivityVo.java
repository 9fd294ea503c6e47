/*
 * Carries one activity entry with client display data, plan figures, a type and a back URL. All
 * fields are strings, stored and returned unchanged with no checks.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class MyActivityVo implements Serializable {
	private static final long serialVersionUID = -5352181459372183140L;
	
	private String clientHeaderImgUrl;

	private String clientNickName;

	private String hpid;

	private String planreward;

	private String planstatus;

	/**
	 * Nothing here derives this from planstatus; the caller computes and formats it, including
	 * whether it carries a percent sign, before setting it.
	 */
	private String planstatuspercent;

	private String remaindDays;

	/**
	 * Free text with no fixed set of values in this class, so readers that branch on it must
	 * handle unknown values.
	 */
	private String type;
	
	/**
	 * Stored as given; nothing checks that it is a well-formed URL.
	 */
	private String backUrl;
	
	

	public String getBackUrl() {
		return backUrl;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public String getClientHeaderImgUrl() {
		return clientHeaderImgUrl;
	}

	public String getClientNickName() {
		return clientNickName;
	}

	public String getHpid() {
		return hpid;
	}

	public String getPlanreward() {
		return planreward;
	}

	public String getPlanstatus() {
		return planstatus;
	}

	public String getPlanstatuspercent() {
		return planstatuspercent;
	}

	public String getRemaindDays() {
		return remaindDays;
	}

	public String getType() {
		return type;
	}

	public void setClientHeaderImgUrl(String clientHeaderImgUrl) {
		this.clientHeaderImgUrl = clientHeaderImgUrl;
	}

	public void setClientNickName(String clientNickName) {
		this.clientNickName = clientNickName;
	}

	public void setHpid(String hpid) {
		this.hpid = hpid;
	}

	public void setPlanreward(String planreward) {
		this.planreward = planreward;
	}

	public void setPlanstatus(String planstatus) {
		this.planstatus = planstatus;
	}

	public void setPlanstatuspercent(String planstatuspercent) {
		this.planstatuspercent = planstatuspercent;
	}

	public void setRemaindDays(String remaindDays) {
		this.remaindDays = remaindDays;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	
}
