/*
 * Gson type token for ResultMessage<FitnessCardDetailsResponse>; FitnessCardDetailTask uses it to
 * parse the cached reply before its network request starts.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.FitnessCardDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;

class FitnessCardDetailCacheToken extends
		com.google.gson.reflect.TypeToken<ResultMessage<FitnessCardDetailsResponse>> {
	final FitnessCardDetailTask owner;

	FitnessCardDetailCacheToken(FitnessCardDetailTask task) {
		super();
		this.owner = task;
	}
}
