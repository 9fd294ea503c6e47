package com.zenbetra.member.venue;

import com.zenbetra.member.msg.CollectResponse;
import com.zenbetra.member.msg.ResultMessage;

/**
 * 收藏响应信息
 */
class CollectResponseToken extends com.google.gson.reflect.TypeToken<ResultMessage<CollectResponse>> {
}
