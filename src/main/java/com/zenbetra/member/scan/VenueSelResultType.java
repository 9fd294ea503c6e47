/*
 * Gson type token for ResultMessage<VenueSel>, used by VenueSelLoadTask to parse the network
 * reply.
 */
package com.zenbetra.member.scan;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueSel;

class VenueSelResultType extends TypeToken<ResultMessage<VenueSel>> {
	final VenueSelLoadTask task;
	VenueSelResultType(VenueSelLoadTask _task) {
		task = _task;
	}
}
