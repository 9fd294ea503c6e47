/*
 * Captures the generic type ResultMessage<List<String>> so the JSON parser can build the record
 * reply; the task reference is only stored.
 */
package com.zenbetra.member.sign;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class RecordTypeToken extends TypeToken<ResultMessage<List<String>>> {

	final RecordLoadTask task;

	RecordTypeToken(RecordLoadTask task) {
		this.task = task;
	}

}
