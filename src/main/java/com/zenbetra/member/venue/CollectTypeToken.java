/*
 * Gson type token for ResultMessage<CollectResponse> that CollectTask2 uses to parse the collect
 * reply.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.CollectResponse;
import com.zenbetra.member.msg.ResultMessage;

class CollectTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<CollectResponse>> {
	final CollectTask2 task;
	CollectTypeToken(CollectTask2 task){
		this.task = task;
	}
}
