/*
 * Carries ResultMessage<IntegralVo2> for IntegralOverTask's parsing of the network reply in
 * doInBackground.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.msg.IntegralVo2;
import com.zenbetra.member.msg.ResultMessage;

class IntegralOverTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<IntegralVo2>> {
	final IntegralOverTask owner;

	IntegralOverTypeToken(IntegralOverTask task) {
		super();
		owner = task;
	}
}
