/*
 * Gives Gson the generic type List<AreaDTO> so syncArea can parse area detail lists.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.AreaDTO;

import java.util.List;

class AreaDtoTypeToken extends TypeToken<List<AreaDTO>> {
	final DataSyncManager owner;
	AreaDtoTypeToken(DataSyncManager syncManager) {
		owner=syncManager;
	}
}
