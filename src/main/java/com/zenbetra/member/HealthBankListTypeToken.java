/*
 * Gson type token for a List of HealthBank, so parsing keeps the element type; it holds its
 * DataSyncManager.
 */
package com.zenbetra.member;

import com.zenbetra.member.dao.HealthBank;

import java.util.List;

class HealthBankListTypeToken extends com.google.gson.reflect.TypeToken<List<HealthBank>> {
    final DataSyncManager syncManager;

    HealthBankListTypeToken(DataSyncManager datasyncmanager) {
        super();
        syncManager = datasyncmanager;
    }
}
