/*
 * Gives Gson the type ResultMessage<List<ConsumeRecVo>> for parsing the live consumption-record
 * reply in ConsumeRecLoadTask.doInBackground.
 */
package com.zenbetra.member.scan;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ConsumeRecVo;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class ConsumeRecListType extends TypeToken<ResultMessage<List<ConsumeRecVo>>> {
	final ConsumeRecLoadTask task;

	ConsumeRecListType(ConsumeRecLoadTask task) {
		this.task = task;
	}
}
