package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * WeChat user info (as WeChat's userinfo reply names it) with the push ids and the device name,
 * sent to log in with WeChat.
 */
public class WeiXinLoginInfoRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String openid;
	private String unionid;
	private String nickname;
	private String sex;
	private String headimgurl;
	private String pushChannelId;
	private String pushUserId;
	private String hostName;

	public void setPushChannelId(String pushChannelId) {
		this.pushChannelId = pushChannelId;
	}

	public void setPushUserId(String pushUserId) {
		this.pushUserId = pushUserId;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
}
