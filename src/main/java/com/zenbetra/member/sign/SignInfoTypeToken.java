/*
 * Captures the generic type ResultMessage<SignInfo> so the JSON parser can build the sign-info
 * reply; the task reference is only stored.
 */
package com.zenbetra.member.sign;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.SignInfo;

class SignInfoTypeToken extends TypeToken<ResultMessage<SignInfo>> {

	final SignInfoLoadTask task;

	SignInfoTypeToken(SignInfoLoadTask task) {
		this.task = task;
	}

}
