/*
 * Gson type token that SendCaptchaTask uses to parse the captcha reply as a raw ResultMessage.
 */
package com.zenbetra.member.user;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class CaptchaResultType extends TypeToken<ResultMessage> {
	final SendCaptchaTask task;
	
	CaptchaResultType(SendCaptchaTask task) {
		this.task = task;
	}
}
