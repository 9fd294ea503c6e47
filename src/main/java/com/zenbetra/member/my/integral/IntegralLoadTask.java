/*
 * Loads the point summary for the first stored user into MyIntegralActivity's record fragment,
 * first from a cached reply and then from the network. onPreExecute parses any cached JSON stored
 * under a key built from the endpoint path and the user id, shows it at once, and then starts the
 * 150 ms delayed loading dialog. doInBackground posts the user id and stores the raw reply text in
 * the cache only on success, so a failed reply never overwrites the cached one. onPostExecute
 * hides the dialog and replaces the cached data with the fresh data.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.Integral;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class IntegralLoadTask extends AsyncTask<Object, Object, Object> {
	final MyIntegralActivity activity;
	
	IntegralLoadTask(MyIntegralActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		// show the cached copy until the request returns
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(users != null && users.size() > 0) {
			// Example: for user id 42 the cache key is "integration/myIntegration/42", the same
			// key that doInBackground writes to.
			String jsonText = CacheStore.getCache(activity.context, "integration/myIntegration/" + users.get(0).getUserId());
			if(jsonText != null) {
				try {
					// Parse errors are printed and ignored, so a damaged cache only means the
					// screen waits for the network.
					ResultMessage<Integral> resultMessage = (ResultMessage<Integral>)JsonUtil.fromJson(jsonText, new IntegralPreTypeToken(this).getType());
					Integral integral = resultMessage.getData();
					activity.recordFragment.setIntegral(integral);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// This is set after the cache is shown, so the delayed dialog appears over the cached data
		// only if the request is still running at 150 ms.
		activity.resumed = true;
		if(activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.is_loading).toString());
			activity.dialog.setCancelable(false);
		}
		if(activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		if(!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(users == null || users.size() == 0) {
			return null;
		}
		
		User user = users.get(0);
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("userId", user.getUserId());
		String jsonText = HttpUtil.getInstance().postRequest(activity.context, "integration/myIntegration", requestParams, false);
		if(!TextUtils.isEmpty(jsonText)) {
			try {
				ResultMessage<Integral> resultMessage = (ResultMessage<Integral>)JsonUtil.fromJson(jsonText, new IntegralTypeToken(this).getType());
				if(resultMessage != null && "100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
					// Caching the raw text rather than the parsed object lets onPreExecute parse
					// it again with the same type on the next run.
					CacheStore.putCache(activity.context, "integration/myIntegration/" + users.get(0).getUserId(), jsonText);
				}
				// Non-success replies are still returned here; onPostExecute filters them out.
				return resultMessage;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		activity.resumed = false;
		if(activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if(activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		try {
			ResultMessage<Integral> resultMessage = (ResultMessage<Integral>)result;
			// If the request failed, the cached data shown in onPreExecute stays on screen.
			if(resultMessage != null && "100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
				Integral integral = resultMessage.getData();
				activity.recordFragment.setIntegral(integral);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
