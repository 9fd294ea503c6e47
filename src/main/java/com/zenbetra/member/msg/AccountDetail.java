/*
 * Getter-only holder for one account entry; nothing in the class assigns its fields, and every
 * value, including money and time, is a String.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One entry of an account group.
 */
public class AccountDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String entryType;
	private String money;
	private String time;
	private String des;
	private String entryTypePic;

	public String getEntryType() {
		return entryType;
	}

	public String getMoney() {
		return money;
	}

	public String getTime() {
		return time;
	}

	public String getDes() {
		return des;
	}

	public String getEntryTypePic() {
		return entryTypePic;
	}
}
