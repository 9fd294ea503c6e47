/*
 * Gson type token for a List of VenueType, so parsing keeps the element type; it holds its
 * DataSyncManager.
 */
package com.zenbetra.member;

import com.zenbetra.member.dao.VenueType;

import java.util.List;

class VenueTypeListTypeToken extends com.google.gson.reflect.TypeToken<List<VenueType>> {
    final DataSyncManager syncManager;

    VenueTypeListTypeToken(DataSyncManager datasyncmanager) {
        super();
        syncManager = datasyncmanager;
    }
}
