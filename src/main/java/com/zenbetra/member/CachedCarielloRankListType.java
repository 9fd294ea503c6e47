/*
 * Gson type token capturing List<CarielloRank>, so WeekRankTask can rebuild that list from cached
 * JSON.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.CarielloRank;

import java.util.List;

/*
 * 缓存的卡路里排名结果类型
 */
class CachedCarielloRankListType extends TypeToken<List<CarielloRank>> {

	final WeekRankTask task;

	CachedCarielloRankListType(WeekRankTask task) {
		this.task = task;
	}

}
