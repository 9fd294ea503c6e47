/*
 * Holds the label and value text views of one wallet row, together with the owning WalletActivity.
 */
package com.zenbetra.member.my;

import android.widget.TextView;

/**
 * 持有画面上的控件
 */
public class WalletItemHolder {

	final WalletActivity wallet;

	public WalletItemHolder(WalletActivity wallet) {
		this.wallet = wallet;
	}

	/**
	 * 类型
	 */
	TextView labelView;

	/**
	 * 详细
	 */
	TextView valueView;

}
