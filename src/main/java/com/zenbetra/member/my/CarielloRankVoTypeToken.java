/*
 * Captures RankingVo<CarielloRank> for Gson. RankLoadTask uses it to rebuild the calorie ranking
 * from the cached reply before the network request.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.CarielloRank;
import com.zenbetra.member.msg.RankingVo;

 class CarielloRankVoTypeToken extends TypeToken<RankingVo<CarielloRank>> {
      final RankLoadTask task;
      CarielloRankVoTypeToken(RankLoadTask task)
    {
      this.task = task;
    }
  }
