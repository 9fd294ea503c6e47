/*
 * Carries ResultMessage<PayVo> so RechargeTask can parse the recharge reply into a PayVo.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;

class RechargeTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<PayVo>> {
	final RechargeTask owner;

	RechargeTypeToken(RechargeTask task) {
		super();
		owner = task;
	}
}
