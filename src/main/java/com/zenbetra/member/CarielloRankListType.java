/*
 * Gson type token capturing List<CarielloRank>, used by WeekRankTask to rebuild that list from a
 * freshly fetched response.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.CarielloRank;

import java.util.List;

/*
 * 卡路里排名结果类型
 */
class CarielloRankListType extends TypeToken<List<CarielloRank>> {

	final WeekRankTask task;

	CarielloRankListType(WeekRankTask task) {
		this.task = task;
	}

}
