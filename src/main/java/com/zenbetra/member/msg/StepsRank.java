/*
 * One step ranking row as read-only text, shaped like NumberRank but with steps. Because steps is
 * text, summing or sorting needs parsing.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One step ranking row.
 */
public class StepsRank implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rank;
	private String userName;
	private String headimgur;
	private String steps;

	public String getRank() {
		return rank;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeadimgur() {
		return headimgur;
	}

	public String getSteps() {
		return steps;
	}
}
