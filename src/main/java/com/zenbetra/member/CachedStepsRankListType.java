/*
 * Gson type token capturing List<StepsRank>, so WeekRankTask can rebuild that list from cached
 * JSON.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.StepsRank;

import java.util.List;

/*
 * 缓存的步数排名结果类型
 */
class CachedStepsRankListType extends TypeToken<List<StepsRank>> {

	final WeekRankTask task;

	CachedStepsRankListType(WeekRankTask task) {
		this.task = task;
	}

}
