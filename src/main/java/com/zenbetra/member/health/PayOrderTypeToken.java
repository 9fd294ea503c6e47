/*
 * Gson type token for ResultMessage<PayVo>, which gives PayOrderTask a typed parse of its reply.
 */
package com.zenbetra.member.health;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;

class PayOrderTypeToken extends TypeToken<ResultMessage<PayVo>>{
		final PayOrderTask task;
		PayOrderTypeToken(PayOrderTask task) {
			this.task = task;
		}
	}
