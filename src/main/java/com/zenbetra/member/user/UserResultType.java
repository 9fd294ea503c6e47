/*
 * Gson type token for ResultMessage<User> that LoginTask uses to parse its login response.
 */
package com.zenbetra.member.user;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;

class UserResultType extends TypeToken<ResultMessage<User>>{
	final LoginTask task;

	UserResultType(LoginTask task) {
		super();
		this.task = task;
	}
}
