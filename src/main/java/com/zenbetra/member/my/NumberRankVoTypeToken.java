/*
 * Captures RankingVo<NumberRank> for Gson. RankLoadTask parses the fitness ranking out of the
 * cached reply with it.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.NumberRank;
import com.zenbetra.member.msg.RankingVo;

class NumberRankVoTypeToken extends TypeToken<RankingVo<NumberRank>> {
    final RankLoadTask task;
    NumberRankVoTypeToken(RankLoadTask task)
    {
      this.task = task;
    }
  }
