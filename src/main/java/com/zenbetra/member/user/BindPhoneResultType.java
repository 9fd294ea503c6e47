/*
 * Gson type token that BindPhoneTask hands to JsonUtil so the bind reply parses as a raw
 * ResultMessage.
 */
package com.zenbetra.member.user;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class BindPhoneResultType extends TypeToken<ResultMessage> {
	final BindPhoneTask task;

	BindPhoneResultType(BindPhoneTask task) {
		this.task = task;
	}
}
