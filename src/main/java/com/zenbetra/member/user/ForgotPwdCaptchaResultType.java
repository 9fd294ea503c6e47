/*
 * Gson type token that ForgotPwdCaptchaTask uses to parse the captcha reply as a raw
 * ResultMessage.
 */
package com.zenbetra.member.user;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class ForgotPwdCaptchaResultType extends TypeToken<ResultMessage> {
	final ForgotPwdCaptchaTask task;
	
	ForgotPwdCaptchaResultType(ForgotPwdCaptchaTask task) {
		this.task = task;
	}
}
