/*
 * Gson type token whose subclass fixes the full ResultMessage<VenueResponse> type, used to parse
 * the cached other-venue JSON.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueResponse;

class CachedVenueTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<VenueResponse>> {

	final OtherVenueTask task;

	CachedVenueTypeToken(OtherVenueTask task) {
		this.task = task;
	}
}
