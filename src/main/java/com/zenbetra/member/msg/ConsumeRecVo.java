/*
 * Serializable record of one consumption, made of four string fields behind plain getters and
 * setters. The no-argument constructor leaves every field null.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class ConsumeRecVo implements Serializable {

	private static final long serialVersionUID = 6805212912020876405L;
	private String consumeOrder;// 消费单号
	/**
	 * The time is kept as text, so sorting or formatting depends on the exact string that was set.
	 */
	private String consumeTime;// 消费时间
	private String venueName;// 俱乐部名称
	private String venuePicUrl;// 俱乐部图片

	public ConsumeRecVo() {
	}

	public String getConsumeOrder() {
		return consumeOrder;
	}

	public String getConsumeTime() {
		return consumeTime;
	}

	public String getVenueName() {
		return venueName;
	}

	public String getVenuePicUrl() {
		return venuePicUrl;
	}

	public void setConsumeOrder(String consumeOrder) {
		this.consumeOrder = consumeOrder;
	}

	public void setConsumeTime(String consumeTime) {
		this.consumeTime = consumeTime;
	}

	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}

	public void setVenuePicUrl(String venuePicUrl) {
		this.venuePicUrl = venuePicUrl;
	}

}
