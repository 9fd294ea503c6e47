/*
 * Gson type token for a ResultMessage wrapping VipCardResp, used to parse the network VIP card
 * reply.
 */
package com.zenbetra.member.api;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VipCardResp;

class VipInfoTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<VipCardResp>> {
    final VipInfoTask task;

    VipInfoTypeToken(VipInfoTask infoTask) {
        super();
        task = infoTask;
    }
}
