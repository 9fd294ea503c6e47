/*
 * Sends a collect request for the venue shown in VenueDetailActivity and sets the collect button
 * icon from the flag the server returns. doInBackground needs a network, a venue on the activity
 * and at least one stored user. It posts the venue id with the first user's id to
 * collect/doCollect and parses the reply, returning null on any miss. onPostExecute reads the user
 * table again, so a null caused by no login shows a login toast instead of the generic error.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.msg.CollectResponse;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

class CollectTask extends AsyncTask<Void, Void, Object> {
	final VenueDetailActivity activity;
	
	CollectTask(VenueDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Void... params) {
		ResultMessage<CollectResponse> result = null;
		if(NetworkUtil.isNetworkAvailable(activity.context)) {
			if(activity.venue != null) {
				List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
				// With no stored user, nothing is sent and null is returned.
				if(userList == null || userList.size() == 0) {
					return result;
				}
				JsonObject requestParams = new JsonObject();
				Venue venue = activity.venue;
				requestParams.addProperty("collectId", venue.getVenueId());
				requestParams.addProperty("collectType", "1");
				// Only the first stored user is used as the requester.
				requestParams.addProperty("userId", userList.get(0).getUserId());
				String response = HttpUtil.getInstance().postRequest(activity.context, "collect/doCollect", requestParams, false);

				if(!TextUtils.isEmpty(response)) {
					try {
						// A parse failure is only printed and leaves result null, which
						// onPostExecute reports as error 1002.
						result = JsonUtil.fromJson(response, new CollectResponseTypeToken(this).getType());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The user table is checked again on the UI thread so that a null result caused by no
		// login gets the login message rather than the generic error toast.
		List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(userList == null || userList.size() == 0) {
			CommonUtils.showToast(activity.context, "您还未登录，不能收藏");
			return;
		}
		try {
			@SuppressWarnings("unchecked")
			ResultMessage<CollectResponse> result2 = (ResultMessage<CollectResponse>)result;
			if(result2 == null) {
				CommonUtils.showToast(activity.context, R.string.message_error_1002);
			} else if("100200".equals(result2.getCode()) && result2.getData() != null) {
				// A collectFlg of "1" shows the collecton icon, and any other value, including
				// null, shows the collect icon.
				if("1".equals(result2.getData().getCollectFlg())) {
					activity.collectButton.setImageResource(R.drawable.collecton);
				} else {
					activity.collectButton.setImageResource(R.drawable.collect);
				}
			} else {
				CommonUtils.showToast(activity.context, result2.getMessage());
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
