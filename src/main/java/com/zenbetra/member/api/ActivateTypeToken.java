/*
 * Gson type token for a ResultMessage wrapping VipCardActivateResp, used to parse activation
 * replies.
 */
package com.zenbetra.member.api;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VipCardActivateResp;

class ActivateTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<VipCardActivateResp>> {
    final VipActivateTask task;

    ActivateTypeToken(VipActivateTask activateTask) {
        super();
        task = activateTask;
    }
}
