package com.zenbetra.member.venue;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueDetailsResponse;

/**
 * Gson type token for ResultMessage<VenueDetailsResponse> that VenueDetailLoadTask uses to parse
 * the server reply in the background.
 */
class VenueDetailTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<VenueDetailsResponse>> {
	final VenueDetailLoadTask task;
	VenueDetailTypeToken(VenueDetailLoadTask task){
		this.task = task;
	}
}
