/*
 * Gson type token for a ResultMessage carrying one HealthDetailVo1.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthDetailVo1;
import com.zenbetra.member.msg.ResultMessage;

class PlanDetailResultType extends TypeToken<ResultMessage<HealthDetailVo1>> {
}
