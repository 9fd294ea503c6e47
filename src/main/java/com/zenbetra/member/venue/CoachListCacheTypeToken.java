/*
 * Gson type token for ResultMessage<List<PersonalTrainer>> that CoachLoadTask uses to parse the
 * cached trainer list before loading.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.PersonalTrainer;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class CoachListCacheTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<List<PersonalTrainer>>> {
	final CoachLoadTask task;
	CoachListCacheTypeToken(CoachLoadTask task){
		this.task = task;
	}
}
