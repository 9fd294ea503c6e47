package com.zenbetra.member.healthnew;

import com.google.a.c.a_2;
import com.zenbetra.member.msg.ResultMessage;

/**
 * Passed, through b(), to JsonUtil.fromJson to parse the accept reply.
 */
class AcceptResultType extends a_2<ResultMessage> {
}
