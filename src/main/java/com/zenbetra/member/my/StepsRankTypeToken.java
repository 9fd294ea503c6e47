/*
 * Captures RankingVo<StepsRank> for Gson. RankLoadTask parses the steps ranking from a fresh
 * network reply with it.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.RankingVo;
import com.zenbetra.member.msg.StepsRank;

class StepsRankTypeToken extends TypeToken<RankingVo<StepsRank>> {
    final RankLoadTask task;

    StepsRankTypeToken(RankLoadTask task)
    {
      this.task = task;
    }
  }
