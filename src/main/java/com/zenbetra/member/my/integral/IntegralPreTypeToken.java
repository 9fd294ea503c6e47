/*
 * Carries ResultMessage<Integral> for IntegralLoadTask's parsing of the cached reply in
 * onPreExecute.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.msg.Integral;
import com.zenbetra.member.msg.ResultMessage;

class IntegralPreTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<Integral>> {
	final IntegralLoadTask owner;

	IntegralPreTypeToken(IntegralLoadTask task) {
		super();
		owner = task;
	}
}
