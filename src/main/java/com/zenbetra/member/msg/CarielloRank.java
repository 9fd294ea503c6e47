/*
 * Getter-only holder for one ranking row; rank and cariello are Strings, so ordering or arithmetic
 * on them needs parsing first.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One calorie ranking row.
 */
public class CarielloRank implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rank;
	private String userName;
	private String headimgur;
	private String cariello;

	public String getRank() {
		return rank;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeadimgur() {
		return headimgur;
	}

	public String getCariello() {
		return cariello;
	}
}
