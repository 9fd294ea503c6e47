/*
 * Groups the money figures of a plan's cash-back (total, used, service and returned) with the
 * plan's project list.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * 体型计划返现
 *
 */
public class HealthReturn implements Serializable {
	private static final long serialVersionUID = 8750145679809865748L;
	/**
	 * All four amounts are independent strings; no method here derives one from the others, so
	 * each must be computed and set by the caller and parsed before arithmetic.
	 */
	private String totalMoney;
	private String useMoney;
	
	private String serviceMoney;
	private String returnMoney;
	private List<HealthPlanProject> projects;    //体型计划页面信息
	public String getTotalMoney() {
		return totalMoney;
	}
	public String getUseMoney() {
		return useMoney;
	}
	public String getServiceMoney() {
		return serviceMoney;
	}
	public String getReturnMoney() {
		return returnMoney;
	}
	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}
	public void setUseMoney(String useMoney) {
		this.useMoney = useMoney;
	}
	public void setServiceMoney(String serviceMoney) {
		this.serviceMoney = serviceMoney;
	}
	public void setReturnMoney(String returnMoney) {
		this.returnMoney = returnMoney;
	}
	public List<HealthPlanProject> getProjects() {
		return projects;
	}
	public void setProjects(List<HealthPlanProject> projects) {
		this.projects = projects;
	}
	
	

}
