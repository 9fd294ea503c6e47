/*
 * Gson type token for a ResultMessage wrapping VipCardResp, used to parse the cached VIP card
 * reply.
 */
package com.zenbetra.member.api;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VipCardResp;

class VipInfoCacheTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<VipCardResp>> {
    final VipInfoTask task;

    VipInfoCacheTypeToken(VipInfoTask infoTask) {
        super();
        task = infoTask;
    }
}
