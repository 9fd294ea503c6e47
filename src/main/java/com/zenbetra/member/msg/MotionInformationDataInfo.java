/*
 * Bundles a member's activity figures with a new-message flag for one response; each accessor just
 * stores or returns its string.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class MotionInformationDataInfo implements Serializable {
	private static final long serialVersionUID = -7863131796405428472L;
	/* 步数 */
	private String steps;
	/* 距离 */
	private String number;
	/* 体重 */
	private String weight;
	/* 卡路里 */
	private String cariello;
	/* 是否有新用户消息*/
	private String isNewMessage;

	
	/**
	 * The figures are text, so totals or unit conversions need parsing, and a blank value fails
	 * only then.
	 */
	public String getSteps() {
		return steps;
	}

	public String getNumber() {
		return number;
	}

	public String getWeight() {
		return weight;
	}

	public String getCariello() {
		return cariello;
	}
	
	public void setSteps(String steps) {
		this.steps = steps;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setCariello(String cariello) {
		this.cariello = cariello;
	}
	
	public String getIsNewMessage() {
		return isNewMessage;
	}

	/**
	 * The flag is a string like the figures, so callers must agree on its values and compare them
	 * with equals.
	 */
	public void setIsNewMessage(String isNewMessage) {
		this.isNewMessage = isNewMessage;
	}
}
