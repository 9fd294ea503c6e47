/*
 * Gson type token for ResultMessage<IntegralVo1>, used to parse cached exchange-record JSON before
 * the network request. The task is only held.
 */
package com.zenbetra.member.my.integral;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.IntegralVo1;
import com.zenbetra.member.msg.ResultMessage;

class IntegralExcListCacheResultType extends TypeToken<ResultMessage<IntegralVo1>> {
	final IntegralExcListLoadTask task;
	IntegralExcListCacheResultType(IntegralExcListLoadTask task){
		this.task = task;
	}
}
