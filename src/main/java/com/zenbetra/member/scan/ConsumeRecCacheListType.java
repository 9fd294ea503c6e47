/*
 * Gives Gson the type ResultMessage<List<ConsumeRecVo>> for parsing the cached record JSON in
 * ConsumeRecLoadTask.onPreExecute.
 */
package com.zenbetra.member.scan;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ConsumeRecVo;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class ConsumeRecCacheListType extends TypeToken<ResultMessage<List<ConsumeRecVo>>> {
  final ConsumeRecLoadTask task;

  ConsumeRecCacheListType(ConsumeRecLoadTask task) {
    this.task = task;
  }
}
