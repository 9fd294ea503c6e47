/*
 * Gson type token capturing List<NumberRank>, so WeekRankTask can rebuild that list from cached
 * JSON.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.NumberRank;

import java.util.List;

/*
 * 缓存的健身排名结果类型
 */
class CachedNumberRankListType extends TypeToken<List<NumberRank>> {

	final WeekRankTask task;

	CachedNumberRankListType(WeekRankTask task) {
		this.task = task;
	}

}
