/*
 * Gson type token for parsing the delete response into a raw ResultMessage.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class DeleteResultType extends TypeToken<ResultMessage> {
}
