/*
 * Gson type token for a List of SupportProject, so parsing keeps the element type; it holds its
 * DataSyncManager.
 */
package com.zenbetra.member;

import com.zenbetra.member.dao.SupportProject;

import java.util.List;

class SupportProjectListTypeToken extends com.google.gson.reflect.TypeToken<List<SupportProject>> {
    final DataSyncManager syncManager;

    SupportProjectListTypeToken(DataSyncManager datasyncmanager) {
        super();
        syncManager = datasyncmanager;
    }
}
