/*
 * Subclasses Gson's TypeToken so that getType returns the full ResultMessage<VersionCheckDTO> type
 * for parsing the version reply. The owner is only held.
 */
package com.fenveto.util;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VersionCheckDTO;

class ResultTypeToken extends TypeToken<ResultMessage<VersionCheckDTO>> {
	final VersionCheckTask owner;

	ResultTypeToken(VersionCheckTask owner) {
		this.owner = owner;
	}
}
