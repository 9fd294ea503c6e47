/*
 * Loads one trainer's details, showing a cached copy first and then the server's answer.
 * onPreExecute binds the cache, sets collectPending and schedules message 101, which
 * CoachDetailHandler turns into a shown progress dialog. doInBackground posts ptId, plus userId
 * when a user is stored, and caches the raw reply on success. onPostExecute clears the flag,
 * cancels the message and dismisses the dialog, then binds the details or shows a toast. Both
 * steps store the data in activity.detailsResponse before calling bindDetails.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PersonalTrainerDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.lang.reflect.Type;
import java.util.List;

class PtDetailLoadTask extends AsyncTask<Object, Void, Object> {

	final CoachDetailActivity activity;

	PtDetailLoadTask(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage result;
		// Null is returned with no network or trainer, on an empty reply, or when parsing or
		// caching throws.
		if (NetworkUtil.isNetworkAvailable(activity.context)
				&& activity.trainer != null) {
			JsonObject requestParams = new JsonObject();
			requestParams.addProperty("ptId", activity.trainer.getPtId());
			List<User> users = MyApplication.getDaoSession(activity.context)
					.getUserDao().loadAll();
			// userId is optional: without a stored user the request carries only ptId.
			if (users != null && users.size() > 0) {
				requestParams.addProperty("userId", users.get(0).getUserId());
			}
			String msg = HttpUtil.getInstance().postRequest(activity.context,
					"ptDetails/ptDetails", requestParams, false);
			if (!TextUtils.isEmpty(msg)) {
				try {
					Type type = new PtDetailTypeToken(this).getType();
					result = (ResultMessage<PersonalTrainerDetailsResponse>) JsonUtil
							.fromJson(msg, type);
					if (result != null && "100200".equals(result.getCode())
							&& result.getData() != null) {
						// Only a 100200 reply with data is cached. It is cached whether or not a
						// userId was sent, under the same key onPreExecute reads.
						CacheStore.putCache(activity.context,
								"ptDetails/ptDetails/" + activity.trainer.getPtId(), msg);
					}
					return result;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object res) {
		// Cleared first so that CoachDetailHandler's check fails for any message 101 still
		// pending.
		activity.collectPending = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		try {
			ResultMessage<PersonalTrainerDetailsResponse> result = (ResultMessage<PersonalTrainerDetailsResponse>) res;
			if (result == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else {
				if ("100200".equals(result.getCode())
						&& result.getData() != null) {
					PersonalTrainerDetailsResponse data = result
							.getData();
					activity.detailsResponse = data;
					activity.bindDetails();
				} else {
					CommonUtils.showToast(activity.context, result.getMessage());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPreExecute() {
		List<User> users = MyApplication.getDaoSession(activity.context)
				.getUserDao().loadAll();
		// The cache is read only when a user is stored, under the key the load writes.
		if (users != null && users.size() > 0) {
			String cache = CacheStore.getCache(activity.context,
					"ptDetails/ptDetails/" + activity.trainer.getPtId());
			if (cache != null) {
				try {
					Type type = new PtDetailCacheTypeToken(this).getType();
					ResultMessage<PersonalTrainerDetailsResponse> result = (ResultMessage<PersonalTrainerDetailsResponse>) JsonUtil
							.fromJson(cache, type);
					activity.detailsResponse = result.getData();
					activity.bindDetails();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		activity.collectPending = true;
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.loading).toString());
			activity.progressDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		// With the 150 ms delay, a quick reply, say after 100 ms, removes the message before the
		// dialog appears; a reply after 400 ms dismisses a dialog shown near 150 ms.
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}

}
