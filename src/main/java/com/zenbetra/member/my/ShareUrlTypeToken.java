/*
 * Captures ResultMessage<String> for Gson. ShareUrlTask parses the fresh share link reply through
 * it.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class ShareUrlTypeToken extends TypeToken<ResultMessage<String>> {
    final ShareUrlTask task;

    ShareUrlTypeToken(ShareUrlTask task)
    {
      this.task = task;
    }
  }
