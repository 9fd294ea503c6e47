/*
 * Gson type token for ResultMessage<IntegralGoodsVo>, used by IntegralExchangeLoadTask to parse
 * the goods reply. The task is only held.
 */
package com.zenbetra.member.my.integral;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.IntegralGoodsVo;
import com.zenbetra.member.msg.ResultMessage;

class IntegralExchangeResultType extends TypeToken<ResultMessage<IntegralGoodsVo>> {
	final IntegralExchangeLoadTask task;
	IntegralExchangeResultType(IntegralExchangeLoadTask task){
		this.task = task;
	}
}
