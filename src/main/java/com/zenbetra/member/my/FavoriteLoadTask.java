/*
 * Loads the user's collected venues, courses and trainers into the three fragments of
 * FavoriteActivity. onPreExecute fills the fragments from the JSON cached under
 * "collect/myCollect/" plus the first user's id. doInBackground posts to "collect/myCollect" and
 * re-caches only a good reply. onPostExecute refills the fragments from the fresh data. When the
 * request fails, it shows a toast instead.
 */
package com.zenbetra.member.my;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.MyCollect;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

/**
 * 加载数据
 */
class FavoriteLoadTask extends AsyncTask<Object, Void, Object> {

	final FavoriteActivity activity;

	FavoriteLoadTask(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		ResultMessage<MyCollect> res = null;

		// A null result from here makes onPostExecute show the http_exception_error toast, as long
		// as a local user exists.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return res;
		}

		List<User> localUsers = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();

		if (localUsers == null || localUsers.size() == 0) {
			return res;
		}

		JsonObject params = new JsonObject();
		params.addProperty("userId", localUsers.get(0).getUserId());
		// HttpUtil负责发送Http请求
		String json = HttpUtil.getInstance().postRequest(activity.context, "collect/myCollect", params, true);
		// 如果请求出错之则返回null
		if (TextUtils.isEmpty(json)) {
			return res;
		}

		try {
			// 将请求到的json数据转换为ResultMessage
			res = JsonUtil.fromJson(json, new MyCollectToken(this).getType());
			// Caching only a "100200" reply with data keeps onPreExecute from ever showing a
			// failed reply.
			if (res != null && "100200".equals(res.getCode()) && res.getData() != null) {
				// 将返回的结果保存到缓存中
				CacheStore.putCache(activity.context, "collect/myCollect/" + localUsers.get(0).getUserId(), json);
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = null;
		}

		return res;
	}

	@Override
	protected void onPostExecute(Object result) {

		// Users are read again here. With none stored, doInBackground also returned null, and this
		// early return keeps that case silent instead of showing an error toast.
		List<User> localUsers = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (localUsers == null || localUsers.size() == 0) {
			return;
		}

		try {
			@SuppressWarnings("unchecked")
			ResultMessage<MyCollect> res = (ResultMessage<MyCollect>) result;
			if (res == null) {
				// Offline, an empty body and a parse error all arrive as null and get this same
				// toast.
				CommonUtils.showToast(activity.context, R.string.http_exception_error);
			} else {
				if ("100200".equals(res.getCode()) && res.getData() != null) {
					MyCollect collect = res.getData();

					// 场馆
					activity.infoFragment.setVenues(collect.getVenueList(), null);
					// 课程
					activity.courseFragment.setData(collect.getCourseList(), null);
					// 教练
					activity.coachFragment.setTrainers(collect.getPtList(), null);

				} else {
					// Any code other than "100200", or missing data, shows the server's message
					// text.
					CommonUtils.showToast(activity.context, res.getMessage());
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
			String cachedJson = CacheStore.getCache(activity.context, "collect/myCollect/" + localUsers.get(0).getUserId());
			if (cachedJson != null) {
				try {
					// The cached lists show right away; onPostExecute later overwrites them when
					// the fresh reply succeeds.
					ResultMessage<MyCollect> cachedRes = JsonUtil.fromJson(cachedJson, new CachedMyCollectToken(this).getType());
					MyCollect collect = cachedRes.getData();

					// 场馆
					activity.infoFragment.setVenues(collect.getVenueList(), null);
					// 课程
					activity.courseFragment.setData(collect.getCourseList(), null);
					// 教练
					activity.coachFragment.setTrainers(collect.getPtList(), null);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
}
