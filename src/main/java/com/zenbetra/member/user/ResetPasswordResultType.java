/*
 * Gson type token that ResetPasswordTask uses to parse the reset reply as a raw ResultMessage.
 */
package com.zenbetra.member.user;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class ResetPasswordResultType extends TypeToken<ResultMessage> {
	final ResetPasswordTask task;

	ResetPasswordResultType(ResetPasswordTask task) {
		this.task = task;
	}
}
