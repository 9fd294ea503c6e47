/*
 * Getter-only holder for a single balance value, kept as a String.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * Account balance.
 */
public class Balance implements Serializable {

	private static final long serialVersionUID = 1L;

	private String balance;

	public String getBalance() {
		return balance;
	}
}
