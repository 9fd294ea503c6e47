/*
 * Carries one message for a user: its text, the recipient id and the creation time, all as
 * unchecked strings.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class MessageInfo implements Serializable {
	private static final long serialVersionUID = -8584871301141848026L;
	
	private String messageContent;   //消息内容
	
	private String userId;   //接受人ID
	
	/**
	 * Kept as text, so sorting messages by it follows time order only when every value uses one
	 * zero-padded format.
	 */
	private String createTime; //创建时间

	public String getMessageContent() {
		return messageContent;
	}

	public String getUserId() {
		return userId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	
}
