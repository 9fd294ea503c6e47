/*
 * Gson type token for ResultMessage<User>, so ResetPasswordTask's login reply parses its data as a
 * User.
 */
package com.zenbetra.member.user;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;

class LoginResultType3 extends TypeToken<ResultMessage<User>> {
	final ResetPasswordTask task;

	LoginResultType3(ResetPasswordTask task) {
		this.task = task;
	}
}
