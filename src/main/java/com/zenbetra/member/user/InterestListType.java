/*
 * Gson type token for List<Interest>; SubmitInterestTask uses it to serialize the selected
 * interests.
 */
package com.zenbetra.member.user;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.dao.Interest;

import java.util.List;

class InterestListType extends TypeToken<List<Interest>> {
	final SubmitInterestTask task;
	InterestListType(SubmitInterestTask task){
		this.task=task;
	}
}
