/*
 * Posts the phone number to "register/generateCaptcha" off the UI thread and parses the reply as a
 * ResultMessage. The loading dialog is only requested 150 ms after the start, so fast replies
 * never show it. Any reply other than code "100200" is shown as a toast, and a missing reply shows
 * no_data.
 */
package com.zenbetra.member.user;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

/**
 * 注册验证码发送任务: sends one captcha request for the phone number passed to execute.
 */
class GenerateCaptchaTask extends AsyncTask<Object, Void, Object> {
	final RegisterActivity activity;

	GenerateCaptchaTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// RegisterHandler's message 101 shows the dialog only while this is true, so clearing it
		// at the end stops a late show.
		activity.sent = true;
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.submitdata).toString());
			activity.loadingDialog.setCancelable(false);
		}
		// Drops any pending show request so only one is ever queued.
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
		} else if (!"100200".equals(message.getCode())) {
			CommonUtils.showToast(activity.context, message.getMessage());
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			// Offline is handled like an empty or unparsable reply: null, which shows the no_data
			// toast.
			return null;
		}
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("phoneNumber", (String) params[0]);
		String res = HttpUtil.getInstance().postRequest(activity.context, "register/generateCaptcha", requestParams, false);
		if (!TextUtils.isEmpty(res)) {
			try {
				return JsonUtil.fromJson(res, ResultMessage.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
