/*
 * Captures the generic type ResultMessage<NcVo> through TypeToken subclassing so Gson can decode
 * the cached card-list JSON.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.NcVo;
import com.zenbetra.member.msg.ResultMessage;

class CardListTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<NcVo>> {

	final CardListLoadTask task;
	
	CardListTypeToken(CardListLoadTask task) {
		this.task = task;
	}
	
}
