/*
 * Registers the typed phone number and then logs in with it, off the main thread. params[0] is the
 * phone number and params[1] the captcha, while the password is read from passwordInput inside
 * doInBackground. The busy dialog uses the same scheme as the profile save: sent is set and
 * message 101 is queued 150 ms ahead, then cleared, dropped and dismissed when the reply arrives.
 * On a good login reply the stored users are replaced by the returned one, the screen finishes
 * with RESULT_OK, and InterestActivity opens unless isChooseInterest is "true".
 */
package com.zenbetra.member.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.UserDao;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

/**
 * 注册任务: checks the captcha and registers the phone with the typed password
 * (register/verifyCaptcha), then logs in with them (login/sysLogin). A refused registration
 * returns its own reply; otherwise the login reply is returned and handled as LoginTask does.
 */
class VerifyCaptchaTask extends AsyncTask<Object, Void, Object> {
	final RegisterActivity activity;

	VerifyCaptchaTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// sent stays true for the whole register-and-login exchange, until onPostExecute clears
		// it.
		activity.sent = true;
		// The loading dialog is created once per activity and is not cancelable, so only
		// onPostExecute takes it down.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.submitdata).toString());
			activity.loadingDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.sent = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		ResultMessage message = (ResultMessage) result;
		if (message == null) {
			CommonUtils.showToast(activity.context, R.string.no_data);
		} else if (!"100200".equals(message.getCode()) || !(message.getData() instanceof User)) {
			CommonUtils.showToast(activity.context, message.getMessage());
		} else {
			// deleteAll before insert leaves exactly one stored user, the one that
			// UpdateUserInfoTask later reads as users.get(0).
			UserDao userDao = MyApplication.getDaoSession(activity.context).getUserDao();
			userDao.deleteAll();
			User user = (User) message.getData();
			userDao.insert(user);
			// The result is set before finish so the calling screen receives RESULT_OK;
			// InterestActivity is started after that from the same context.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			if (!"true".equals(user.getIsChooseInterest())) {
				activity.startActivity(new Intent(activity.context, InterestActivity.class));
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		// One JsonObject serves both requests: phoneNumber and password carry over to the login,
		// and captcha is removed first.
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("phoneNumber", (String) params[0]);
		requestParams.addProperty("password", activity.passwordInput.getText().trim());
		requestParams.addProperty("captcha", (String) params[1]);
		// An empty reply returns null, which onPostExecute shows as the no_data toast.
		String res = HttpUtil.getInstance().postRequest(activity.context, "register/verifyCaptcha", requestParams, false);
		if (TextUtils.isEmpty(res)) {
			return null;
		}
		try {
			ResultMessage message = (ResultMessage) JsonUtil.fromJson(res, ResultMessage.class);
			// The login is sent only when the registration answers 100200.
			if (!"100200".equals(message.getCode())) {
				return message;
			}
			requestParams.remove("captcha");
			SharedPreferences prefs = activity.context.getSharedPreferences("zenbetra", Context.MODE_PRIVATE);
			// Push ids come from the "zenbetra" preferences; a missing key adds a null value.
			requestParams.addProperty("pushChannelId", prefs.getString("bd_channelid", null));
			requestParams.addProperty("pushUserId", prefs.getString("bd_userid", null));
			// Manufacturer and model are joined with no separator between them.
			requestParams.addProperty("hostName", Build.MANUFACTURER + Build.MODEL);
			String login = HttpUtil.getInstance().postRequest(activity.context, "login/sysLogin", requestParams, false);
			// The TypeToken lets Gson build data as a User, which onPostExecute needs for its
			// instanceof check.
			return JsonUtil.fromJson(login, new TypeToken<ResultMessage<User>>() {}.getType());
		} catch (Exception e) {
			// An exception in either parse ends the task with null, so the user sees the no_data
			// toast.
			e.printStackTrace();
		}
		return null;
	}
}
