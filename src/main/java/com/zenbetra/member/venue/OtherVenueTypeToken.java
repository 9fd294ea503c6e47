/*
 * Gson type token giving the parameterized ResultMessage<VenueResponse> type for parsing the live
 * other-venue reply.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueResponse;

class OtherVenueTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<VenueResponse>> {

	final OtherVenueTask task;

	OtherVenueTypeToken(OtherVenueTask task) {
		this.task = task;
	}
}
