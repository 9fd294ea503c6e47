package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * Reply envelope of every server call: code "100200" means success, message is the text to show
 * otherwise, data the payload.
 */
public class ResultMessage<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	private T data;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}
}
