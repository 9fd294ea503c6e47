/*
 * Captures ResultMessage<CollectResponse> as a Gson type so CollectTask can parse the collect
 * reply.
 */
package com.zenbetra.member.venue;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.CollectResponse;
import com.zenbetra.member.msg.ResultMessage;

class CollectResponseTypeToken extends TypeToken<ResultMessage<CollectResponse>> {
	final CollectTask owner;
	
	CollectResponseTypeToken(CollectTask owner) {
		this.owner = owner;
	}
	
}
