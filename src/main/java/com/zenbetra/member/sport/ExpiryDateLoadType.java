/*
 * Gson type token for ResultMessage<String>, used by SportExpiryDateTask to parse the freshly
 * fetched expiry-date response.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.ResultMessage;

class ExpiryDateLoadType extends
		com.google.gson.reflect.TypeToken<ResultMessage<String>> {

	final SportExpiryDateTask task;

	ExpiryDateLoadType(final SportExpiryDateTask task) {
		super();
		this.task = task;
	}
}
