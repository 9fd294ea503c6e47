/*
 * One wallet line: a name and its value, both read-only text, null until filled by deserialization
 * or reflection.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One line of the wallet.
 */
public class WalletVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String projectName;
	private String projectValue;

	public String getProjectName() {
		return projectName;
	}

	public String getProjectValue() {
		return projectValue;
	}
}
