package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.MyCollect;
import com.zenbetra.member.msg.ResultMessage;

/**
 * Token 表示api返回数据的类型
 */
class MyCollectToken extends TypeToken<ResultMessage<MyCollect>> {
	/**
	 * Gson type token for the ResultMessage<MyCollect> server reply.
	 */
	final FavoriteLoadTask task;

	MyCollectToken(FavoriteLoadTask task) {
		this.task = task;
	}
}
