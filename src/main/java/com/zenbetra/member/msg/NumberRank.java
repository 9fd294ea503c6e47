/*
 * One ranking row as read-only text. rank is a string, so sorting by it as text would put "10"
 * before "2".
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One fitness ranking row.
 */
public class NumberRank implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rank;
	private String userName;
	private String headimgur;
	private String number;

	public String getRank() {
		return rank;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeadimgur() {
		return headimgur;
	}

	public String getNumber() {
		return number;
	}
}
