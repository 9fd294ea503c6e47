/*
 * Gson type token capturing ResultMessage<List<WeekRankingResponse>>, used by
 * WeekRankTask.onPreExecute to parse the week-ranking response read from the cache.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.WeekRankingResponse;

import java.util.List;

/*
 * 缓存的周排名结果类型
 */
class CachedWeekRankType extends TypeToken<ResultMessage<List<WeekRankingResponse>>> {

	final WeekRankTask task;

	CachedWeekRankType(WeekRankTask task) {
		this.task = task;
	}

}
