/*
 * Gson type token capturing List<StepsRank>, used by WeekRankTask for a freshly fetched response.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.StepsRank;

import java.util.List;

/*
 * 步数排名结果类型
 */
class StepsRankListType extends TypeToken<List<StepsRank>> {

	final WeekRankTask task;

	StepsRankListType(WeekRankTask task) {
		this.task = task;
	}

}
