/*
 * Gson type token capturing ResultMessage<List<CityVo>>, used by CityLoadTask.onPreExecute to
 * parse the cached city-list JSON.
 */
package com.zenbetra.member;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.CityVo;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

/*
 * 缓存的城市结果类型
 */
class CachedCityInfoType extends TypeToken<ResultMessage<List<CityVo>>> {

	final CityLoadTask task;

	CachedCityInfoType(CityLoadTask task) {
		this.task = task;
	}

}
