/*
 * Captures ResultMessage<MotionInformationDataInfo> as a Gson type for parsing the
 * motion-information reply; the task field records the creating task.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.MotionInformationDataInfo;
import com.zenbetra.member.msg.ResultMessage;

class MotionInfoTypeToken extends
		TypeToken<ResultMessage<MotionInformationDataInfo>> {

	final MotionInfoTask task;

	MotionInfoTypeToken(MotionInfoTask task) {
		this.task = task;
	}
}
