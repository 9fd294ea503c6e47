/*
 * Gson type token for ResultMessage<IntegralVo1>, used to parse the network reply in
 * IntegralExcListLoadTask. The task is only held.
 */
package com.zenbetra.member.my.integral;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.IntegralVo1;
import com.zenbetra.member.msg.ResultMessage;

class IntegralExcListResultType extends TypeToken<ResultMessage<IntegralVo1>> {
	final IntegralExcListLoadTask task;
	IntegralExcListResultType(IntegralExcListLoadTask task){
		this.task = task;
	}
}
