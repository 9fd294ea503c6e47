/*
 * Gson type token for ResultMessage<PersonalTrainerDetailsResponse> that PtDetailLoadTask uses to
 * parse the server reply in the background.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.PersonalTrainerDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;

class PtDetailTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<PersonalTrainerDetailsResponse>> {
	final PtDetailLoadTask task;
	PtDetailTypeToken(PtDetailLoadTask task){
		this.task = task;
	}
}
