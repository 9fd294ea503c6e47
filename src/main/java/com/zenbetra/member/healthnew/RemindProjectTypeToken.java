/*
 * Gson token for the raw ResultMessage type; RemindProjectTask casts the parse to
 * ResultMessage<Object>.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class RemindProjectTypeToken extends TypeToken<ResultMessage>{
	final RemindProjectTask task;

	RemindProjectTypeToken(RemindProjectTask task){
		this.task = task;
		
	}
}
