package com.zenbetra.member.my;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 持有画面上的控件
 */
public class AccountItemHolder {

	/**
	 * Holds the views of one account row. The title comments name two separate views, and so do
	 * the value comments.
	 */
	final WalletActivity wallet;

	public AccountItemHolder(WalletActivity wallet) {
		this.wallet = wallet;
	}

	/**
	 * 标题
	 */
	TextView titleView;

	/**
	 * 标题
	 */
	TextView subtitleView;

	/**
	 * 数值
	 */
	TextView amountView;

	/**
	 * 数值
	 */
	TextView detailView;

	/**
	 * 头像
	 */
	ImageView icon;

	/**
	 * 箭头
	 */
	ImageView arrowView;

}
