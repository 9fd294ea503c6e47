/*
 * Gson type token for ResultMessage<List<PersonalTrainer>> that CoachLoadTask uses to parse the
 * fresh server reply in the background.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.PersonalTrainer;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class CoachListTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<List<PersonalTrainer>>> {
	final CoachLoadTask task;
	CoachListTypeToken(CoachLoadTask task){
		this.task = task;
	}
}
