/*
 * Carries one health plan's money, supervisor, signing, payment and gym details between layers as
 * a plain serializable bean. Each accessor pair only reads or stores its field, with no checks,
 * defaults or derived values, so every field stays null until it is set.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * 体型计划，健康计划信息
 *
 */
public class HealthPlan implements Serializable {
	/**
	 * Kept fixed so serialized forms stay readable after the class changes; altering it makes
	 * previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 8817625009866501485L;
	
	/**
	 * Amounts such as this one, healthFund, otherPay and planTarget are held as text, so any sum
	 * or comparison needs parsing first, and an unparsable value only fails at that point.
	 */
	private String bond; //保证金
	private String healthFund;  //健身基金
	private String projectDateDes; //安排
	private String hp_id;   //计划表id
	private String status;  //计划状态
	private String supervisor;  //督练
	private String supervisorName;  //督练名称
	/**
	 * This and isAccept hold string codes such as "1" or "2", so compare them with equals:
	 * "1".equals(getSupervisorType()) is true for a value read back as "1", while == can be false
	 * for an equal string held in a different object.
	 */
	private String supervisorType;  //是否是督练  1 是  2 不是
	private String isAccept;  //是否完成签字  1 是  2 不是
	private String userId;   //签字人（计划创建人ID）
	private String supervisorId;  //督练id
	/**
	 * Stored as text with no format enforced; ordering two such times as strings only matches time
	 * order if both share one zero-padded format.
	 */
	private String singTime; //签字时间
	private String payTime; //支付时间
	/**
	 * Stored unchecked, so a code outside those listed is kept as given.
	 */
	private String payType; //支付方式 1 微信 2 支付宝 3 银联 4 环信 5 会员卡
	private String otherPay;    //第三方支付金额
	private String planTime; //起始时间
	private String planTarget;  // 预计目标（元）
	private String hb_id;   //健身房id
	
	
	
	
	
	public String getPlanTime() {
		return planTime;
	}

	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}

	public String getPlanTarget() {
		return planTarget;
	}

	public void setPlanTarget(String planTarget) {
		this.planTarget = planTarget;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getOtherPay() {
		return otherPay;
	}

	public void setOtherPay(String otherPay) {
		this.otherPay = otherPay;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getSupervisorType() {
		return supervisorType;
	}

	
	public String getSupervisorName() {
		return supervisorName;
	}

	public void setSupervisorName(String supervisorName) {
		this.supervisorName = supervisorName;
	}

	public void setSupervisorType(String supervisorType) {
		this.supervisorType = supervisorType;
	}

	public String getHb_id() {
		return hb_id;
	}

	public void setHb_id(String hb_id) {
		this.hb_id = hb_id;
	}

	public String getSingTime() {
		return singTime;
	}

	public void setSingTime(String singTime) {
		this.singTime = singTime;
	}

	public String getIsAccept() {
		return isAccept;
	}

	public void setIsAccept(String isAccept) {
		this.isAccept = isAccept;
	}

	public String getSupervisorId() {
		return supervisorId;
	}

	public void setSupervisorId(String supervisorId) {
		this.supervisorId = supervisorId;
	}

	public String getHp_id() {
		return hp_id;
	}

	public void setHp_id(String hp_id) {
		this.hp_id = hp_id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSupervisor() {
		return supervisor;
	}

	public void setSupervisor(String supervisor) {
		this.supervisor = supervisor;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBond() {
		return bond;
	}

	public void setBond(String bond) {
		this.bond = bond;
	}

	public String getHealthFund() {
		return healthFund;
	}

	public void setHealthFund(String healthFund) {
		this.healthFund = healthFund;
	}

	public String getProjectDateDes() {
		return projectDateDes;
	}

	public void setProjectDateDes(String projectDateDes) {
		this.projectDateDes = projectDateDes;
	}
 
	
	
	
	
	
}
