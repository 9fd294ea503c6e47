/*
 * Sends a collect request for the activity's trainer on behalf of the first stored user and
 * updates the collect button from the reply. doInBackground builds and posts the request.
 * onPostExecute re-reads the user table, then sets the button image from the returned collectFlg
 * or shows a toast.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.CollectResponse;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.lang.reflect.Type;
import java.util.List;

class CollectTask2 extends AsyncTask<Object, Void, Object> {

	final CoachDetailActivity activity;
	
	CollectTask2(CoachDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage result = null;
		// Returns null when there is no network, no trainer, no stored user, an empty reply or a
		// parse error.
		if (NetworkUtil.isNetworkAvailable(activity.context) && activity.trainer != null) {
			List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
			if (users != null && users.size() != 0) {
				JsonObject requestParams = new JsonObject();
				requestParams.addProperty("collectId", activity.trainer.getPtId());
				requestParams.addProperty("collectType", "4");
				requestParams.addProperty("userId", users.get(0).getUserId());
				String msg = HttpUtil.getInstance().postRequest(activity.context, "collect/doCollect", requestParams, false);
				if (!TextUtils.isEmpty(msg)) {
					try {
						Type type = new CollectTypeToken(this).getType();
						result = (ResultMessage<CollectResponse>) JsonUtil.fromJson(msg, type);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object res) {
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		// The user check comes first, so without a stored user the not-logged-in toast shows
		// instead of submit_error, even though the result is then null.
		if (users == null || users.size() == 0) {
			CommonUtils.showToast(activity.context, "您还未登录，不能收藏");
		} else {
			try {
				ResultMessage<CollectResponse> result = (ResultMessage<CollectResponse>) res;
				if (result == null) {
					CommonUtils.showToast(activity.context, R.string.submit_error);
				} else {
					if ("100200".equals(result.getCode()) && result.getData() != null) {
						CollectResponse data = result.getData();
						// A collectFlg of 1 selects favorite1; any other value, including null,
						// selects favorite.
						if ("1".equals(data.getCollectFlg())) {
							activity.collectButton.setImageResource(R.drawable.favorite1);
						} else {
							activity.collectButton.setImageResource(R.drawable.favorite);
						}
					} else {
						CommonUtils.showToast(activity.context, result.getMessage());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		
	}

}
