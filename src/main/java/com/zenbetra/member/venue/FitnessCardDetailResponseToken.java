/*
 * Same generic type as the cache token; FitnessCardDetailTask uses this one to parse the fresh
 * fcDetails/fcDetails network reply.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.FitnessCardDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;

class FitnessCardDetailResponseToken extends
		com.google.gson.reflect.TypeToken<ResultMessage<FitnessCardDetailsResponse>> {
	final FitnessCardDetailTask owner;

	FitnessCardDetailResponseToken(FitnessCardDetailTask task) {
		super();
		this.owner = task;
	}
}
