/*
 * Gson type token for a List of Interest, so parsing keeps the element type; it holds its
 * DataSyncManager.
 */
package com.zenbetra.member;

import com.zenbetra.member.dao.Interest;

import java.util.List;

class InterestListTypeToken extends com.google.gson.reflect.TypeToken<List<Interest>> {
    final DataSyncManager syncManager;

    InterestListTypeToken(DataSyncManager datasyncmanager) {
        super();
        syncManager = datasyncmanager;
    }
}
