/*
 * Captures ResultMessage<List<MyActivityVo>> for Gson, so ActiveOwnerTask.onPreExecute can parse
 * the reply cached under "owner/getOwnerActive/" plus the user id.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.MyActivityVo;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/**
 * 用户存放cache中数据的token
 */
class CachedMyActivityListToken extends TypeToken<ResultMessage<List<MyActivityVo>>> {
	final ActiveOwnerTask task;

	CachedMyActivityListToken(ActiveOwnerTask task) {
		this.task = task;
	}
}
