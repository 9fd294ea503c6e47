/*
 * Gson type token for ResultMessage<List<FitnessCard>>; FitnessCardListTask uses it to parse the
 * cached card list before the request.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.FitnessCard;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class FitnessCardListCacheToken extends
		com.google.gson.reflect.TypeToken<ResultMessage<List<FitnessCard>>> {
	final FitnessCardListTask owner;

	FitnessCardListCacheToken(FitnessCardListTask task) {
		super();
		this.owner = task;
	}
}
