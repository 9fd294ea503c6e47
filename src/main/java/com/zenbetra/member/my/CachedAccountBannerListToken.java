/*
 * Captures the same type as AccountBannerListToken, for AccountDetailTask.onPreExecute parsing the
 * JSON cached under "personal/accountDetails/" plus the user id.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.AccountBanner;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/**
 * 用户存放cache中数据的token
 */
class CachedAccountBannerListToken extends TypeToken<ResultMessage<List<AccountBanner>>> {
	final AccountDetailTask task;

	CachedAccountBannerListToken(AccountDetailTask task) {
		this.task = task;
	}
}
