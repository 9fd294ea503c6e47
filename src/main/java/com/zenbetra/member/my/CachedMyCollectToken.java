/*
 * Captures ResultMessage<MyCollect> for Gson, so FavoriteLoadTask.onPreExecute can parse the
 * "collect/myCollect" reply held in the cache.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.MyCollect;
import com.zenbetra.member.msg.ResultMessage;

/**
 * 用户存放cache中数据的token
 */
class CachedMyCollectToken extends TypeToken<ResultMessage<MyCollect>> {
	final FavoriteLoadTask task;

	CachedMyCollectToken(FavoriteLoadTask task) {
		this.task = task;
	}
}
