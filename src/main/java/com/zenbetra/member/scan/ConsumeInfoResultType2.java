/*
 * Gives Gson the full generic type ResultMessage<ConsumeRecVo>, so ConsumeInfoTask can parse a
 * consume-info reply into it.
 */
package com.zenbetra.member.scan;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ConsumeRecVo;
import com.zenbetra.member.msg.ResultMessage;

class ConsumeInfoResultType2 extends TypeToken<ResultMessage<ConsumeRecVo>> {
	final ConsumeInfoTask task;

	ConsumeInfoResultType2(ConsumeInfoTask task) {
		this.task = task;
	}
}
