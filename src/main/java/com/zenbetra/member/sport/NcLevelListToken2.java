/*
 * Same type token as NcLevelListToken; SportUpgradeTask uses this one to parse the cached level
 * list in onPreExecute.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.NcLevel;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class NcLevelListToken2 extends com.google.gson.reflect.TypeToken<ResultMessage<List<NcLevel>>>  {

	final SportUpgradeTask task;
	
	NcLevelListToken2(SportUpgradeTask task) {
		this.task = task;
	}
}
