/*
 * Fetches the expiry-date text for the activity's card and shows it in extraView, showing a cached
 * copy first. onPreExecute reads the cache on the UI thread and shows any stored text at once.
 * doInBackground posts ncAging and rewrites the cache on success. onPostExecute then replaces the
 * text or shows a toast. Both phases build the same cache key, so they must stay in step.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.google.gson.JsonObject;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

class SportExpiryDateTask extends AsyncTask {

	final SportOrderActivity activity;

	SportExpiryDateTask(final SportOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage obj = null;
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			final JsonObject args = new JsonObject();
			args.addProperty("ncAging", activity.card.getNcAging());
			final String res = HttpUtil.getInstance().postRequest(
					activity.context, "noWorries/getExpiryDate", args, true);
			if (!TextUtils.isEmpty(res)) {
				try {
					// Any parse failure resets obj to null, so onPostExecute reports a submit
					// error rather than a partial result.
					obj = (ResultMessage) JsonUtil.fromJson(
							res, new ExpiryDateLoadType(this).getType());
					// 写缓存
					if (obj != null && "100200".equals(obj.getCode())
							&& obj.getData() != null) {
						// Only successful responses with data are cached, keyed by ncAging: for an
						// ncAging of 12 the key is noWorries/getExpiryDate/12. The raw response
						// string is stored and is parsed again in onPreExecute.
						CacheStore.putCache(activity.context,
								"noWorries/getExpiryDate/"
										+ activity.card.getNcAging(), res);
					}
				} catch (Exception e) {
					e.printStackTrace();
					obj = null;
				}
			}
		}
		return obj;
	}

	@Override
	protected void onPostExecute(Object result) {
		final List<User> users = MyApplication
				.getDaoSession(activity.context).getUserDao()
				.loadAll();
		// Without a stored user the result is dropped silently, even though the request has
		// already run.
		if (users == null || users.size() == 0) {
			return;
		}
		try {
			final ResultMessage message = (ResultMessage) result;
			// Null covers no network, an empty response and a parse failure alike.
			if (message == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else if (!"100200".equals(message.getCode())
					|| message.getData() == null) {
				CommonUtils.showToast(activity.context, message
						.getMessage());
			} else {
				final String content = (String) message.getData();
				activity.extraView.setText(content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		// 读取缓存
		final String data = CacheStore.getCache(activity.context,
				"noWorries/getExpiryDate/" + activity.card.getNcAging());
		// A missing or unreadable entry leaves extraView as it was; any exception is only printed.
		if (data != null) {
			try {
				final ResultMessage result = (ResultMessage) JsonUtil
						.fromJson(
								data,
								new ExpiryDateCacheType(this)
										.getType());
				final String content = (String) result.getData();
				activity.extraView.setText(content);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
