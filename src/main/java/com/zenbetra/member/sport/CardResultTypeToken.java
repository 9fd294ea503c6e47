/*
 * Captures ResultMessage<NcVo> as a generic type for Gson, used when decoding the live card-list
 * reply.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.NcVo;
import com.zenbetra.member.msg.ResultMessage;

class CardResultTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<NcVo>> {

	final CardListLoadTask task;
	
	CardResultTypeToken(CardListLoadTask task) {
		this.task = task;
	}
}
