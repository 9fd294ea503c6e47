/*
 * Gson type token for a ResultMessage wrapping a list of SynchUpdateResponse, so both generic
 * levels survive parsing; it holds its DataSyncManager.
 */
package com.zenbetra.member;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.SynchUpdateResponse;

import java.util.List;

class SynchUpdateListTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<List<SynchUpdateResponse>>> {
    final DataSyncManager syncManager;

    SynchUpdateListTypeToken(DataSyncManager datasyncmanager) {
        super();
        syncManager = datasyncmanager;
    }
}
