/*
 * Gson type token for ResultMessage<PersonalInfoResponse>, used when reading cached personal-info
 * JSON.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.msg.PersonalInfoResponse;
import com.zenbetra.member.msg.ResultMessage;

class PersonalInfoCacheTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<PersonalInfoResponse>> {
}
