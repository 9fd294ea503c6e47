/*
 * Gives Gson the full generic type ResultMessage<List<Friend>> for parsing the friend reply.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.Friend;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class FriendListType extends TypeToken<ResultMessage<List<Friend>>> {
}
