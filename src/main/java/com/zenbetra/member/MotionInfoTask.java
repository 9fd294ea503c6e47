/*
 * Loads motion figures for one phone number and user id and shows them on MainActivity.
 * onPreExecute first parses any cached reply under homePage/getMotionInformation/<phone>/<userId>
 * and fills the step count view. doInBackground then posts the request and, on code "100200" with
 * data, overwrites that cache with the raw reply. onPostExecute stores the fresh data in
 * activity.motionInfo and sets the step count and rank views. A cached value therefore shows until
 * the network result replaces it.
 */
package com.zenbetra.member;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.msg.MotionInformationDataInfo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;

import java.lang.reflect.Type;

class MotionInfoTask extends AsyncTask<Object, Object, Object> {

	final MainActivity activity;
	/**
	 * Both values go into the request body and into the cache key, so onPreExecute and
	 * doInBackground build the same key from them.
	 */
	String phoneNumber;
	String userId;

	public MotionInfoTask(MainActivity activity, String userId,
			String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.userId = userId;
	}

	@Override
	protected Object doInBackground(Object... params) {
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("phoneNumber", this.phoneNumber);
		requestParams.addProperty("userId", this.userId);
		String s = HttpUtil.getInstance().postRequest(activity.context, "homePage/getMotionInformation",
				requestParams, true);
		if (TextUtils.isEmpty(s)) {
			return null;
		} else {
			try {
				Type returnType = new MotionInfoTypeToken(this).getType();
				ResultMessage<MotionInformationDataInfo> msg = JsonUtil.fromJson(s,
						returnType);
				if (msg != null && "100200".equals(msg.getCode()) && msg.getData() != null) {
					// Cache the raw response so it can be shown before the next request finishes
					String key = "homePage/getMotionInformation/"
							+ phoneNumber + "/" + userId;
					CacheStore.putCache(activity.context, key, s);
				}
				// The message is returned even when its code is not "100200"; onPostExecute
				// repeats the check before it touches any view.
				return msg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		ResultMessage<MotionInformationDataInfo> info = (ResultMessage<MotionInformationDataInfo>) result;
		// Empty number or weight fields show "0" rather than leaving the previous text on screen.
		if(info != null && "100200".equals(info.getCode()) && info.getData() != null)
		{
			activity.motionInfo = info.getData();
			if (!TextUtils.isEmpty(activity.motionInfo.getNumber())) {
				activity.stepCountView.setText(activity.motionInfo.getNumber());
			} else {
				activity.stepCountView.setText("0");
			}

			if (!TextUtils.isEmpty(activity.motionInfo.getWeight())) {
				activity.rankView.setText(activity.motionInfo.getWeight());
			} else {
				activity.rankView.setText("0");
			}

			if (!TextUtils.isEmpty(activity.motionInfo.getSteps())) {
				try {
					Integer.parseInt(activity.motionInfo.getSteps());
				} catch (NumberFormatException ex) {
				}
			}
		}
	}

	@Override
	protected void onPreExecute() {
		String key = "homePage/getMotionInformation/" + phoneNumber + "/"
				+ userId;
		// With no cache entry, the views stay as they are until onPostExecute runs.
		String s = CacheStore.getCache(activity.context, key);
		if (s != null) {
			try {
				// A parse error here is caught and printed, so a bad cache entry does not stop the
				// network request that follows.
				Type returnType = new MotionInfoTypeToken2(this).getType();
				ResultMessage<MotionInformationDataInfo> msg = JsonUtil.fromJson(s,
						returnType);
				activity.motionInfo = msg.getData();
				if (!TextUtils.isEmpty(activity.motionInfo.getNumber())) {
					activity.stepCountView
							.setText(activity.motionInfo.getNumber());
				} else {
					activity.stepCountView.setText("0");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
