/*
 * Captures ResultMessage<String> for Gson. ShareUrlTask reads the cached share link reply through
 * it.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class ShareUrlStringTypeToken extends TypeToken<ResultMessage<String>> {
    final ShareUrlTask task;

    ShareUrlStringTypeToken(ShareUrlTask task)
    {
      this.task = task;
    }
  }
