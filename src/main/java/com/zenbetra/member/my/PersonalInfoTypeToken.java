/*
 * Gson type token for ResultMessage<PersonalInfoResponse>, used to parse the live personal/aboutMe
 * reply.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.msg.PersonalInfoResponse;
import com.zenbetra.member.msg.ResultMessage;

class PersonalInfoTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<PersonalInfoResponse>> {
}
