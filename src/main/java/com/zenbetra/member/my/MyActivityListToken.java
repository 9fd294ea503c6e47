package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.MyActivityVo;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/**
 * Token 表示api返回数据的类型
 */
class MyActivityListToken extends TypeToken<ResultMessage<List<MyActivityVo>>> {
	/**
	 * Gson type token that keeps the full generic type ResultMessage<List<MyActivityVo>> for
	 * parsing.
	 */
	final ActiveOwnerTask task;

	MyActivityListToken(ActiveOwnerTask task) {
		this.task = task;
	}
}
