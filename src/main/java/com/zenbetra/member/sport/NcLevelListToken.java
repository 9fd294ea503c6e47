/*
 * Gson type token capturing ResultMessage<List<NcLevel>>; subclassing TypeToken keeps the generic
 * arguments for SportUpgradeTask's response parsing.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.NcLevel;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class NcLevelListToken extends com.google.gson.reflect.TypeToken<ResultMessage<List<NcLevel>>>  {

	final SportUpgradeTask task;
	
	NcLevelListToken(SportUpgradeTask task) {
		this.task = task;
	}
}
