/*
 * One venue comment as text: evaluate, evaluateInfo, evaluateTime, headImgUrl and nickName. Every
 * field has a getter and setter, so the comment can be parsed from the server or built locally
 * field by field.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One comment on a venue.
 */
public class VenueEvaluate implements Serializable {

	private static final long serialVersionUID = 1L;

	private String evaluate;
	private String evaluateInfo;
	/**
	 * evaluateTime is plain text with no format enforced here, so any sorting by time depends on
	 * the text's own format.
	 */
	private String evaluateTime;
	private String headImgUrl;
	private String nickName;

	public String getEvaluate() {
		return evaluate;
	}

	public String getEvaluateInfo() {
		return evaluateInfo;
	}

	public String getEvaluateTime() {
		return evaluateTime;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}

	public void setEvaluateInfo(String evaluateInfo) {
		this.evaluateInfo = evaluateInfo;
	}

	public void setEvaluateTime(String evaluateTime) {
		this.evaluateTime = evaluateTime;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
