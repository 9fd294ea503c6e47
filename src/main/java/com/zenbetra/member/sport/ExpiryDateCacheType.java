/*
 * Gson type token for ResultMessage<String>, used by SportExpiryDateTask to parse the cached
 * expiry-date response.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.ResultMessage;

class ExpiryDateCacheType extends
		com.google.gson.reflect.TypeToken<ResultMessage<String>> {

	final SportExpiryDateTask task;

	ExpiryDateCacheType(final SportExpiryDateTask task) {
		super();
		this.task = task;
	}
}
