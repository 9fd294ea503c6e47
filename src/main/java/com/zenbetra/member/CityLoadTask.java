/*
 * The cache key and the request path are both version/getCityInfo, and the raw response is written
 * under that key only when its code is "100200" and it carries data. Handler message 101,
 * scheduled 150 ms ahead, controls the loading dialog; onPostExecute removes it, so a response
 * arriving within 150 ms never shows the dialog. The activity's cities list and adapter are shared
 * state written from onPreExecute and onPostExecute, both on the UI thread.
 */
package com.zenbetra.member;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.msg.CityVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

/**
 * 获取城市任务
 * 
 * 先显示缓存的城市列表，再异步请求城市列表
 * 
 */
class CityLoadTask extends AsyncTask<Object, Object, Object> {

	final CityActivity activity;

	CityLoadTask(CityActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPreExecute() {
		// A missing entry skips this block; an unparsable one is printed and cities stay as they
		// were.
		String resultStr = CacheStore.getCache(activity.context, "version/getCityInfo");
		if (resultStr != null) {
			try {
				ResultMessage<List<CityVo>> message = JsonUtil.fromJson(resultStr, new CachedCityInfoType(this).getType());
				activity.cities = message.getData();
				activity.adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		activity.loading = true;
		// The dialog is built once per activity, not cancelable, and reused by later runs.
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.createDialog(activity.context, activity.context.getResources().getText(R.string.is_loading).toString());
			activity.dialog.setCancelable(false);
		}
		// Any pending 101 is dropped first, so repeated runs keep at most one scheduled dialog
		// show.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// With no network the task returns null and onPostExecute leaves the cached list in place.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		String result = HttpUtil.getInstance().postRequest(activity.context, "version/getCityInfo", null, false);
		if (!TextUtils.isEmpty(result)) {
			try {
				ResultMessage<List<CityVo>> message = JsonUtil.fromJson(result, new CityInfoType(this).getType());
				// The message is returned even when its code differs; only a matching code with
				// data is cached.
				if (message != null && "100200".equals(message.getCode())) {
					if (message.getData() != null) {
						CacheStore.putCache(activity.context, "version/getCityInfo", result);
					}
				}
				return message;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		activity.loading = false;
		// Removing 101 here stops a dialog from appearing after loading has finished.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}

		try {
			ResultMessage<List<CityVo>> message = (ResultMessage<List<CityVo>>) result;
			if (message != null) {
				// A null result, any other code, or null data leaves the cached cities in place,
				// with no message to the user.
				if ("100200".equals(message.getCode())) {
					if (message.getData() != null) {
						activity.cities = message.getData();
						activity.adapter.notifyDataSetChanged();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
