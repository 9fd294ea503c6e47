/*
 * Resets a forgotten password and then logs in with the new one, all from a background thread.
 * Before the request it sets verified and queues message 101, and ForgotPwdHandler shows the
 * loading dialog on that message only while verified holds. doInBackground posts the phone,
 * password and captcha to register/retrievePassword. On code 100200 it reuses the same JSON body,
 * without the captcha and with the push ids added, for login/sysLogin, and on a successful login
 * replaces the stored user. onPostExecute then sets RESULT_OK and finishes the activity, or shows
 * the server message.
 */
package com.zenbetra.member.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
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
 * 找回密码任务
 */
class ResetPasswordTask extends AsyncTask<Object, Void, Object> {
	final ForgotPwdActivity activity;

	ResetPasswordTask(ForgotPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Setting this true before queuing 101 lets ForgotPwdHandler show the dialog if the
		// request is still running 150 ms later.
		activity.verified = true;
		if(activity.loadingDialog==null){
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.submitdata).toString());
			activity.loadingDialog.setCancelable(false);
		}
		
		// Removing a pending 101 keeps only one delayed show in the queue.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

	@Override
	protected void onPostExecute(Object result) {
		// With the flag cleared and 101 removed, a reply that arrives within 150 ms never shows
		// the dialog.
		activity.verified = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}

		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		try {
			@SuppressWarnings({ "unchecked" })
			ResultMessage<User> message = (ResultMessage<User>) result;
			// Null means no network, an empty reply, or an exception while parsing the reset
			// reply.
			if (message == null) {
				CommonUtils.showToast(activity.context, R.string.no_data);
			} else if ("100200".equals(message.getCode())) {
				// The activity finishes with RESULT_OK, so its caller learns the reset worked
				// whether or not the follow-up login succeeded.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}else{
				// Failures show the server message after a fixed prefix.
				CommonUtils.showToast(activity.context, "提示："+message.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Without a network nothing is sent, and null gives the no_data toast.
		if(!NetworkUtil.isNetworkAvailable(activity.context)){
			return null;
		}
		
		// 获取相应的参数
		String phoneNumber = (String) params[0];
		// Callers must pass three strings in the order phone number, password, captcha.
		String password=(String)params[1];
		String captcha=(String)params[2];
		
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("phoneNumber", phoneNumber);
		requestParams.addProperty("password", password);
		requestParams.addProperty("captcha", captcha);
		
		String res = HttpUtil.getInstance().postRequest(activity.context, "register/retrievePassword" ,requestParams,false );
		// An empty reply returns null before any parsing is tried.
		if(TextUtils.isEmpty(res)){
			return null;
		}
		
		try {
			ResultMessage message = (ResultMessage) JsonUtil.fromJson(res, new ResetPasswordResultType(this).getType());
			if ("100200".equals(message.getCode())) {
				// 重置成功, //进行登陆操作
				requestParams.remove("captcha");
				SharedPreferences sharedPreferences = activity.context.getSharedPreferences("zenbetra", Context.MODE_PRIVATE);
				// Missing preference keys give null, and Gson's addProperty stores a null string
				// as JSON null.
				String pushChannelId = sharedPreferences.getString("bd_channelid", null);
				String pushUserId = sharedPreferences.getString("bd_userid", null);
				requestParams.addProperty("pushChannelId", pushChannelId);
				requestParams.addProperty("pushUserId", pushUserId);

				// 请求登录service
				try {
				// The login request runs only after a successful reset, and uses the same phone
				// number and new password.
				String result = HttpUtil.getInstance().postRequest(activity.context, "login/sysLogin", requestParams,false);

				// An exception in this login step is logged and the reset reply is still
				// returned.
				ResultMessage<User> loginMessage = (ResultMessage<User>) JsonUtil.fromJson(result, new LoginResultType3(this).getType());

				// The stored user is touched only when the code is 100200 and the data is
				// non-null.
				if ("100200".equals(loginMessage.getCode())&& loginMessage.getData() != null) {
					// 登录成功，保存用户
					UserDao userDao = MyApplication.getDaoSession(activity.context).getUserDao();
					// Deleting all users before the insert leaves exactly one stored user, which
					// the other tasks read as users.get(0).
					userDao.deleteAll();
					userDao.insert(loginMessage.getData());
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			// The reset reply is returned whatever the login outcome, so onPostExecute reports the
			// reset result.
			return message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// This is reached only when parsing the reset reply, or reading its code, threw an
		// exception.
		return null;
	}

	
}
