/*
 * Carries ResultMessage<Integral> for IntegralLoadTask's parsing of the network reply in
 * doInBackground.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.msg.Integral;
import com.zenbetra.member.msg.ResultMessage;

class IntegralTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<Integral>> {
	final IntegralLoadTask owner;

	IntegralTypeToken(IntegralLoadTask task) {
		super();
		owner = task;
	}
}
