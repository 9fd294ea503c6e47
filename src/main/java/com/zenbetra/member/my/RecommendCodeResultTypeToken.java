/*
 * Captures the ResultMessage type for Gson. RecommendCodeTask parses the reward claim reply with
 * it and reads only its code and message.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

 class RecommendCodeResultTypeToken extends TypeToken<ResultMessage> {
    final RecommendCodeTask task;

    RecommendCodeResultTypeToken(RecommendCodeTask task)
    {
      this.task = task;
    }
  }
