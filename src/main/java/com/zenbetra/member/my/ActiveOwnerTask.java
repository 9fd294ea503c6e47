/*
 * Loads the owner's activity list for the first local user and hands it to
 * MyActivity.showActivities. onPreExecute shows the reply cached under "owner/getOwnerActive/"
 * plus the user id. doInBackground posts to "owner/getOwnerActive" and refreshes that cache.
 * onPostExecute passes the fresh list, or null when anything failed. Unlike the wallet task, it
 * uses no dialog or flags.
 */
package com.zenbetra.member.my;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.MyActivityVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

/**
 * 加载数据
 */
class ActiveOwnerTask extends AsyncTask<Object, Void, Object> {

	final MyActivity activity;

	ActiveOwnerTask(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		ResultMessage<List<MyActivityVo>> res = null;

		// Offline, empty reply and parse failure all end as a null result, which reaches
		// showActivities as null.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return res;
		}

		List<User> localUsers = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();

		if (localUsers == null || localUsers.size() == 0) {
			return res;
		}

		User user = localUsers.get(0);

		JsonObject params = new JsonObject();
		params.addProperty("userId", user.getUserId());
		// HttpUtil负责发送Http请求
		String json = HttpUtil.getInstance().postRequest(activity.context, "owner/getOwnerActive", params, false);
		// 如果请求出错之则返回null
		if (TextUtils.isEmpty(json)) {
			return res;
		}

		try {
			// 将请求到的json数据转换为ResultMessage
			res = JsonUtil.fromJson(json, new MyActivityListToken(this).getType());
			// Only a "100200" reply with non-null data is cached, so the cached copy is always the
			// last good reply.
			if (res != null && "100200".equals(res.getCode()) && res.getData() != null) {
				// 将返回的结果保存到缓存中
				CacheStore.putCache(activity.context, "owner/getOwnerActive/" + localUsers.get(0).getUserId(), json);
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = null;
		}

		return res;
	}

	@Override
	protected void onPostExecute(Object result) {

		try {
			@SuppressWarnings("unchecked")
			ResultMessage<List<MyActivityVo>> res = (ResultMessage<List<MyActivityVo>>) result;
			if (res == null) {
				// showActivities is called with null even after the cache has already filled the
				// list in onPreExecute.
				activity.showActivities(null);
			} else {
				if ("100200".equals(res.getCode()) && res.getData() != null) {
					List<MyActivityVo> list = res.getData();
					activity.showActivities(list);
				} else {
					activity.showActivities(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		// 从缓存中读取数据，如果有的话先显示数据，而不弹出窗口
		List<User> localUsers = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();

		// 是否有本地用户的缓存
		if (localUsers != null && localUsers.size() > 0) {
			// The key matches the one written in doInBackground, so a previous good reply shows
			// before the request starts.
			String cachedJson = CacheStore.getCache(activity.context, "owner/getOwnerActive/" + localUsers.get(0).getUserId());
			if (cachedJson != null) {
				try {
					ResultMessage<List<MyActivityVo>> cachedRes = JsonUtil.fromJson(cachedJson,
							new CachedMyActivityListToken(this).getType());
					List<MyActivityVo> list = cachedRes.getData();
					activity.showActivities(list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
