/*
 * Gson type token that keeps the generic type ResultMessage<CollectResponse>, used by
 * FitnessCollectTask when parsing the collect reply.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.CollectResponse;
import com.zenbetra.member.msg.ResultMessage;

class CollectResponseToken2 extends
		com.google.gson.reflect.TypeToken<ResultMessage<CollectResponse>> {
	final FitnessCollectTask owner;

	CollectResponseToken2(FitnessCollectTask task) {
		super();
		this.owner = task;
	}
}
