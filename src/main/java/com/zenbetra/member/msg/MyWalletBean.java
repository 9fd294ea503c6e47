/*
 * Holds the wallet's balance, bank card number and total as text, with a list of WalletVo lines.
 * All are read-only and null until filled.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * The user's wallet.
 */
public class MyWalletBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String balance;
	private String bankCardNum;
	private String total;
	private List<WalletVo> details;

	public String getBalance() {
		return balance;
	}

	public String getBankCardNum() {
		return bankCardNum;
	}

	public String getTotal() {
		return total;
	}

	public List<WalletVo> getDetails() {
		return details;
	}
}
