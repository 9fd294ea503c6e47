/*
 * Gson type token that SubmitInterestTask uses to parse the submit reply as a raw ResultMessage.
 */
package com.zenbetra.member.user;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class SubmitResultType extends TypeToken<ResultMessage> {
	final SubmitInterestTask task;
	SubmitResultType(SubmitInterestTask task){
		this.task=task;
	}
}
