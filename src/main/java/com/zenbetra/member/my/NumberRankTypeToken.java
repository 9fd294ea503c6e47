/*
 * Captures RankingVo<NumberRank> for Gson. RankLoadTask parses the fitness ranking from a fresh
 * network reply with it.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.NumberRank;
import com.zenbetra.member.msg.RankingVo;

class NumberRankTypeToken extends TypeToken<RankingVo<NumberRank>> {
    final RankLoadTask task;

    NumberRankTypeToken(RankLoadTask task)
    {
      this.task = task;
    }
  }
