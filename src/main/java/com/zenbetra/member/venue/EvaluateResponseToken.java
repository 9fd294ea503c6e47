package com.zenbetra.member.venue;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueEvaluateResponse;

/**
 * 场馆点评响应信息
 */
class EvaluateResponseToken extends com.google.gson.reflect.TypeToken<ResultMessage<VenueEvaluateResponse>> {
}
