/*
 * Logs in with phone and password off the UI thread. onPreExecute sets the activity's sent flag
 * and schedules message 101, doInBackground posts the credentials and parses the reply, and
 * onPostExecute clears sent, cancels the dialog, then toasts an error or stores the user and
 * closes the screen.
 */
package com.zenbetra.member.user;

import com.zenbetra.member.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.UserDao;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class LoginTask extends AsyncTask {
	LoginTask(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	final LoginActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		// No network, an empty reply or a parse failure all return null, which onPostExecute
		// reports as a generic submit error.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		String phone = activity.phoneInput.getText().trim();
		String password = activity.passwordInput.getText().trim();
        JsonObject loginParams = new JsonObject();
        loginParams.addProperty("phoneNumber", phone);
        loginParams.addProperty("password", password);
        SharedPreferences prefs = activity.context.getSharedPreferences("zenbetra", 0);
    	// Push ids come from the "zenbetra" preferences; a missing id is sent as a JSON null.
    	loginParams.addProperty("pushChannelId",prefs.getString("bd_channelid", null));
    	loginParams.addProperty("pushUserId",prefs.getString("bd_userid", null));
    	loginParams.addProperty("hostName",Build.MANUFACTURER+Build.MODEL);
    	
		String result = HttpUtil.getInstance().postRequest(activity.context, "login/sysLogin", loginParams,false);
		if (!TextUtils.isEmpty(result)) {
			try {
				return JsonUtil.fromJson(result, new UserResultType(this).getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Clearing sent and removing message 101 means a reply within 150 ms never shows the
		// dialog.
		activity.sent = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		try {
			ResultMessage<User> message = (ResultMessage<User>)result;
			if (null == message) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
				return;
			}
			// Only code "100200" with a user in data counts as success; any other reply shows the
			// server's own message.
			if (!"100200".equals(message.getCode()) || message.getData() == null) {
				CommonUtils.showToast(activity.context, message.getMessage());
				return;
			}
			UserDao userDao = MyApplication.getDaoSession(activity.context).getUserDao();
			// Deleting before inserting leaves the new user as the only stored row, the one other
			// screens read as the first entry of loadAll.
			userDao.deleteAll();
			User loginUser = message.getData();
			userDao.insert(loginUser);
			
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			
			// After finishing, a user who has not chosen interests goes to InterestActivity;
			// otherwise a mobile-origin login without a phone number goes to phone binding.
			if (!"true".equals(loginUser.getIsChooseInterest())) {
				Intent intent = new Intent(activity.context,InterestActivity.class);
				intent.putExtra("mobile", activity.fromMobile);
				activity.startActivity(intent);
			} else if (activity.fromMobile && TextUtils.isEmpty(loginUser.getPhoneNumber())) {
				Intent intent = new Intent(activity.context,BindPhoneActivity.class);
				intent.putExtra("mobile", activity.fromMobile);
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.sent = true;
		// Created once and reused; the user cannot cancel it.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.is_loading).toString());
			activity.loadingDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
