/*
 * Gson type token for ResultMessage<HealthDetailVo>, used by PayPlanDetailLoadTask to parse the
 * cleaned reply.
 */
package com.zenbetra.member.health;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthDetailVo;
import com.zenbetra.member.msg.ResultMessage;

class PayPlanDetailTypeToken extends
			TypeToken<ResultMessage<HealthDetailVo>> {
		final PayPlanDetailLoadTask task;

		PayPlanDetailTypeToken(PayPlanDetailLoadTask task) {
			this.task = task;
		}
	}
