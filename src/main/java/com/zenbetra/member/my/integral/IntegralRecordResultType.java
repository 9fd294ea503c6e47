/*
 * Gson type token for ResultMessage<IntegralVo>, used by IntegralRecordLoadTask to parse the
 * network reply. The task is only held.
 */
package com.zenbetra.member.my.integral;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.IntegralVo;
import com.zenbetra.member.msg.ResultMessage;

class IntegralRecordResultType extends TypeToken<ResultMessage<IntegralVo>> {
	final IntegralRecordLoadTask task;
	IntegralRecordResultType(IntegralRecordLoadTask task){
		this.task = task;
	}
}
