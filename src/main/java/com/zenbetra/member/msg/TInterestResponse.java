/*
 * One interest with its id, code and name as text. Every field has a getter and setter, so it can
 * be read from the server or built in place and handed to PersonalInfoResponse.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One interest of the user's profile.
 */
public class TInterestResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String interestId;
	private String code;
	private String interestName;

	public String getInterestId() {
		return interestId;
	}

	public String getCode() {
		return code;
	}

	public String getInterestName() {
		return interestName;
	}

	public void setInterestId(String interestId) {
		this.interestId = interestId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setInterestName(String interestName) {
		this.interestName = interestName;
	}
}
