/*
 * Gson type token capturing ResultMessage<List<CityVo>>, used in CityLoadTask.doInBackground to
 * parse the network response.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.CityVo;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/*
 * 城市结果类型
 */
class CityInfoType extends TypeToken<ResultMessage<List<CityVo>>> {

	final CityLoadTask task;

	CityInfoType(CityLoadTask task) {
		this.task = task;
	}

}
