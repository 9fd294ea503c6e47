/*
 * Carries the payment fields the server prepared, read-only. Names such as mch_id and prepay_id
 * follow WeChat Pay's parameter names, so name-based mapping depends on them staying as written.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * WeChat payment order, as the server prepares it.
 */
public class PayVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appid;
	private String mch_id;
	private String prepay_id;
	private String nonce_str;
	private String timeStamp;
	private String sign;

	public String getAppid() {
		return appid;
	}

	public String getMch_id() {
		return mch_id;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public String getNonce_str() {
		return nonce_str;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getSign() {
		return sign;
	}
}
