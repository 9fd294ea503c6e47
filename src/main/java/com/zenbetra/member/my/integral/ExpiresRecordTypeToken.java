/*
 * Carries the generic type ResultMessage<List<IntegralRecord>> so ExpiresRecordTask can parse the
 * reply into typed records.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.msg.IntegralRecord;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class ExpiresRecordTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<List<IntegralRecord>>> {
	final ExpiresRecordTask owner;

	ExpiresRecordTypeToken(ExpiresRecordTask task) {
		super();
		owner = task;
	}
}
