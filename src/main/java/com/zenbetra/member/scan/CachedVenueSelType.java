/*
 * Gson type token for ResultMessage<VenueSel>, used by VenueSelLoadTask to parse a cached venue
 * reply; the task field is only stored.
 */
package com.zenbetra.member.scan;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueSel;

class CachedVenueSelType extends TypeToken<ResultMessage<VenueSel>> {
	final VenueSelLoadTask task;
	CachedVenueSelType(VenueSelLoadTask _task) {
		task = _task;
	}
}
