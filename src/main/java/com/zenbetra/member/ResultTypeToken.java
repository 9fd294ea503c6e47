/*
 * Gson type token for the raw ResultMessage; StepsUpdateTask uses it and reads only the code and
 * message.
 */
package com.zenbetra.member;

import com.zenbetra.member.msg.ResultMessage;

class ResultTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage> {
    final StepsUpdateTask task;

    ResultTypeToken(StepsUpdateTask stepsupdatetask)
    {
        super();
        task = stepsupdatetask;
    }
}
