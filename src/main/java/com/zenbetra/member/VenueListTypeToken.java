/*
 * Gson type token for a List of VenueDTO, so parsing keeps the element type.
 */
package com.zenbetra.member;

import com.zenbetra.member.msg.VenueDTO;

import java.util.List;

class VenueListTypeToken extends com.google.gson.reflect.TypeToken<List<VenueDTO>> {
    final DataSyncManager syncManager;

    VenueListTypeToken(DataSyncManager datasyncmanager) {
        super();
        syncManager = datasyncmanager;
    }
}
