package com.zenbetra.member.my;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 持有画面上的控件
 */
public class AccountItemHolder {

	/**
	 * Holds the views of one account row.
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
	 * 金额
	 */
	TextView moneyView;

	/**
	 * 时间
	 */
	TextView timeView;

	/**
	 * 说明
	 */
	TextView desView;

	/**
	 * 头像
	 */
	ImageView icon;

	/**
	 * 箭头
	 */
	ImageView arrowView;

}
