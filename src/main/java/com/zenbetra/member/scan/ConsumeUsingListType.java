/*
 * Gives Gson the type List<ConsumeUsing>, which ConsumeInfoTask uses to turn the chosen items into
 * JSON.
 */
package com.zenbetra.member.scan;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ConsumeUsing;

import java.util.List;

class ConsumeUsingListType extends TypeToken<List<ConsumeUsing>> {
  final ConsumeInfoTask task;

  ConsumeUsingListType(ConsumeInfoTask task) {
    this.task = task;
  }
}
