/*
 * Gson type token for serializing a list of HealthPlanDate entries.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthPlanDate;

import java.util.List;

class DateListType extends TypeToken<List<HealthPlanDate>> {

}
