/*
 * Captures the generic type ResultMessage<Sign> so the JSON parser can build the sign reply; the
 * task reference is only stored.
 */
package com.zenbetra.member.sign;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.Sign;

class SignResultTypeToken extends TypeToken<ResultMessage<Sign>> {

	final SignTask task;

	SignResultTypeToken(SignTask task) {
		this.task = task;
	}

}
