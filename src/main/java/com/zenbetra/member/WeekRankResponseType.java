/*
 * Gson type token capturing ResultMessage<List<WeekRankingResponse>>, used in
 * WeekRankTask.doInBackground to parse the network response.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.WeekRankingResponse;

import java.util.List;

/*
 * 周排名结果类型
 */
class WeekRankResponseType extends TypeToken<ResultMessage<List<WeekRankingResponse>>> {

	final WeekRankTask task;

	WeekRankResponseType(WeekRankTask task) {
		this.task = task;
	}

}
