/*
 * Subclassing Gson's TypeToken keeps the generic type ResultMessage<List<Avd>> at runtime, so a
 * JSON reply can be parsed into a typed list of Avd.
 */
package com.zenbetra.member;

import com.zenbetra.member.dao.Avd;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class AvdListTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<List<Avd>>> {
    final AdListTask task;

    AvdListTypeToken(AdListTask adlisttask)
    {
        super();
        task = adlisttask;
    }
}
