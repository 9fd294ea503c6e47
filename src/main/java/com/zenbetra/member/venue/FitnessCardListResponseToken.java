/*
 * Same list type as the cache token; FitnessCardListTask uses this one to parse the
 * venueDetails/getFcList network reply.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.FitnessCard;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class FitnessCardListResponseToken extends
		com.google.gson.reflect.TypeToken<ResultMessage<List<FitnessCard>>> {
	final FitnessCardListTask owner;

	FitnessCardListResponseToken(FitnessCardListTask task) {
		super();
		this.owner = task;
	}
}
