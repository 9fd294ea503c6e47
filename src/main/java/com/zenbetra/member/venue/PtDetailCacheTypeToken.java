/*
 * Gson type token for ResultMessage<PersonalTrainerDetailsResponse> that PtDetailLoadTask uses to
 * parse the cached details before loading.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.PersonalTrainerDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;

class PtDetailCacheTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<PersonalTrainerDetailsResponse>> {
	final PtDetailLoadTask task;
	PtDetailCacheTypeToken(PtDetailLoadTask task){
		this.task = task;
	}
}
