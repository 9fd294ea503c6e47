/*
 * Same type token as RefundRecordListToken; RefundRecordTask uses this one to parse the cached
 * response in onPreExecute.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.NcRefundRecord;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class RefundRecordListToken2 extends com.google.gson.reflect.TypeToken<ResultMessage<List<NcRefundRecord>>> {

	final RefundRecordTask task;
	
	RefundRecordListToken2(RefundRecordTask task) {
		this.task = task;
	}
}
