/*
 * Captures ResultMessage<List<CurrenRankingResponse>> for Gson. RankLoadTask parses the fresh
 * network reply with it, so each list element becomes a CurrenRankingResponse.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.CurrenRankingResponse;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class CurrentRankingTypeToken extends TypeToken<ResultMessage<List<CurrenRankingResponse>>> {
    final RankLoadTask task;

    CurrentRankingTypeToken(RankLoadTask task)
    {
      this.task = task;
    }
  }
