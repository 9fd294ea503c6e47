/*
 * Gives Gson the generic type List<VenueClassify> so syncVenueClassify can parse the
 * classification detail list.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.dao.VenueClassify;

import java.util.List;

class VenueClassifyTypeToken extends TypeToken<List<VenueClassify>> {
	final DataSyncManager owner;
	VenueClassifyTypeToken(DataSyncManager syncManager) {
		owner=syncManager;
	}
}
