/*
 * Bundles one health plan with its project list and three text fields, all read-only. The plan and
 * the list are returned as held, so either may be null when the source left them out.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a health plan: the plan and its projects.
 */
public class HealthDetailVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String des;
	private String goodsName;
	private String productType;
	private HealthPlan plan;
	private List<HealthPlanProject> projects;

	public String getDes() {
		return des;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getProductType() {
		return productType;
	}

	public HealthPlan getPlan() {
		return plan;
	}

	public List<HealthPlanProject> getProjects() {
		return projects;
	}
}
