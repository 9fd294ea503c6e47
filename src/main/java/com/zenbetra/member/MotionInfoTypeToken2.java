/*
 * Gson type token for ResultMessage<MotionInformationDataInfo>. It keeps the generic argument at
 * runtime, so a reply parses into that payload type.
 */
package com.zenbetra.member;

import com.zenbetra.member.msg.MotionInformationDataInfo;
import com.zenbetra.member.msg.ResultMessage;

class MotionInfoTypeToken2 extends com.google.gson.reflect.TypeToken<ResultMessage<MotionInformationDataInfo>> {
    final MotionInfoTask task;

    MotionInfoTypeToken2(MotionInfoTask motioninfotask)
    {
        super();
        task = motioninfotask;
    }
}
