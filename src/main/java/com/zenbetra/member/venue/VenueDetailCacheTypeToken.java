/*
 * Gson type token for ResultMessage<VenueDetailsResponse> that VenueDetailLoadTask uses to parse
 * the cached details before loading.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueDetailsResponse;

class VenueDetailCacheTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<VenueDetailsResponse>> {
	final VenueDetailLoadTask task;
	VenueDetailCacheTypeToken(VenueDetailLoadTask task){
		this.task = task;
	}
}
