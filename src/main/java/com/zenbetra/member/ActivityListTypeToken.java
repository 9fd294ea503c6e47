/*
 * Captures the full generic type ResultMessage<List<ActivityDataInfo>> through Gson's TypeToken
 * subclassing, so a JSON reply can be parsed into it.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ActivityDataInfo;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class ActivityListTypeToken extends
		TypeToken<ResultMessage<List<ActivityDataInfo>>> {

	final ActivityListLoadTask task;

	ActivityListTypeToken(ActivityListLoadTask task) {
		this.task = task;
	}
}
