/*
 * Gson type token for a ResultMessage whose data is a list of HealthGiveProject1.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthGiveProject1;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class GiveProjectResultType extends TypeToken<ResultMessage<List<HealthGiveProject1>>> {

}
