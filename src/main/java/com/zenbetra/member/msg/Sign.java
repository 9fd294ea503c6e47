package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * Reply of the daily sign-in: success "1", content the text to show.
 */
public class Sign implements Serializable {

	private static final long serialVersionUID = 1L;

	private String success;
	private String content;

	public String getSuccess() {
		return success;
	}

	public String getContent() {
		return content;
	}
}
