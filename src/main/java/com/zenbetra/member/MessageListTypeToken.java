/*
 * Captures ResultMessage<List<Msg>> as a Gson type for parsing the message-list reply; the task
 * field records which sync created it.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.dao.Msg;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class MessageListTypeToken extends TypeToken<ResultMessage<List<Msg>>> {

	final MessageSyncTask task;

	MessageListTypeToken(MessageSyncTask task) {
		this.task = task;
	}
}
