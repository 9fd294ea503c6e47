package com.zenbetra.member.healthnew;

import com.google.a.c.a_2;
import com.zenbetra.member.msg.HealthGiveProject1;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/**
 * Passed, through b(), to JsonUtil.fromJson to parse the given-project list.
 */
class GiveProjectResultType extends a_2<ResultMessage<List<HealthGiveProject1>>> {

}
