/*
 * Gson type token for ResultMessage<ConsumeInfo>, which ConsumeRecordLoadTask uses to parse the
 * consume record reply.
 */
package com.zenbetra.member.scan;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ConsumeInfo;
import com.zenbetra.member.msg.ResultMessage;

class ConsumeInfoResultType extends TypeToken<ResultMessage<ConsumeInfo>> {
	final ConsumeRecordLoadTask task;
	ConsumeInfoResultType(ConsumeRecordLoadTask _task) {
		task = _task;
	}
}
