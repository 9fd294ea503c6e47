/*
 * Gson type token capturing List<NumberRank>, used by WeekRankTask for a freshly fetched response.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.NumberRank;

import java.util.List;

/*
 * 健身排名结果类型
 */
class NumberRankListType extends TypeToken<List<NumberRank>> {

	final WeekRankTask task;

	NumberRankListType(WeekRankTask task) {
		this.task = task;
	}

}
