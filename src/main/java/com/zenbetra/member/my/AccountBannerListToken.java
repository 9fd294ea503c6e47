/*
 * Gson type token that captures ResultMessage<List<AccountBanner>>, so AccountDetailTask can parse
 * the fresh account-details reply; it keeps the creating task.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.AccountBanner;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/**
 * 账户明细
 */
class AccountBannerListToken extends TypeToken<ResultMessage<List<AccountBanner>>> {
	final AccountDetailTask task;

	AccountBannerListToken(AccountDetailTask task) {
		this.task = task;
	}
}
