/*
 * Type token for ResultMessage<List<NcRefundRecord>>, used by RefundRecordTask to parse the server
 * response in doInBackground.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.NcRefundRecord;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class RefundRecordListToken extends
		com.google.gson.reflect.TypeToken<ResultMessage<List<NcRefundRecord>>> {

	final RefundRecordTask task;

	RefundRecordListToken(RefundRecordTask task) {
		this.task = task;
	}
}
