/*
 * Gson type token capturing ResultMessage<VenueEvaluateResponse>; it is constructed with a
 * SubmitEvaluateTask as its owner.
 */
package com.zenbetra.member.venue;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueEvaluateResponse;

class EvaluateResponseTypeToken extends TypeToken<ResultMessage<VenueEvaluateResponse>> {
	final SubmitEvaluateTask owner;
	
	EvaluateResponseTypeToken(SubmitEvaluateTask owner) {
		this.owner = owner;
	}
}
