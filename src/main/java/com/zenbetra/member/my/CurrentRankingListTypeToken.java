/*
 * Captures ResultMessage<List<CurrenRankingResponse>> through TypeToken subclassing, so
 * RankLoadTask parses the cached ranking reply into typed list elements instead of Gson's default
 * maps.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.CurrenRankingResponse;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class CurrentRankingListTypeToken extends TypeToken<ResultMessage<List<CurrenRankingResponse>>> {
    final RankLoadTask task;
    CurrentRankingListTypeToken(RankLoadTask task)
    {
      this.task = task;
    }
  }
