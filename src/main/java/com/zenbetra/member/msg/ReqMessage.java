package com.zenbetra.member.msg;

import android.content.Context;

import java.io.Serializable;

/**
 * Request envelope of every server call: the app's version name and the request data.
 */
public class ReqMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String versionName;
	private Object data;

	public ReqMessage(Context context, String versionName) {
		this.versionName = versionName;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
