/*
 * Gson type token for ResultMessage<IntegralVo>, used to parse cached points-detail JSON before
 * the network request. The task is only held.
 */
package com.zenbetra.member.my.integral;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.IntegralVo;
import com.zenbetra.member.msg.ResultMessage;

class IntegralRecordCacheResultType extends TypeToken<ResultMessage<IntegralVo>> {
	final IntegralRecordLoadTask task;
	IntegralRecordCacheResultType(IntegralRecordLoadTask task){
		this.task = task;
	}
}
