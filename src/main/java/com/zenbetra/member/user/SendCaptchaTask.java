/*
 * Requests a verification code for the bind-phone screen. onPreExecute sets the activity's
 * verified flag and queues handler message 101 150 ms ahead. doInBackground posts params[0] as
 * phoneNumber to register/generateCaptcha. onPostExecute clears the flag, cancels 101, dismisses
 * the dialog if it is showing, and reports anything other than success in a toast.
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
 * 注册码发送任务
 */
class SendCaptchaTask extends AsyncTask<Object, Void, Object> {
	final BindPhoneActivity activity;
	
	SendCaptchaTask(BindPhoneActivity activity) {
		this.activity=activity;
	}

	@Override
	protected void onPreExecute() {
		// This is set before message 101 is queued; onPostExecute sets it back to false.
		activity.verified = true;
		// The dialog is created once per activity and then reused, and it cannot be closed with
		// the back key.
		if(activity.loadingDialog==null){
			activity.loadingDialog = LoadingDialogs.create(activity.context,activity.context.getResources().getText(R.string.submitdata).toString());
			activity.loadingDialog.setCancelable(false);
		}
		// Removing a pending 101 leaves a single delayed message in the queue.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.verified = false;
		
		// Cancelling 101 here stops the message from firing after a reply that arrives within 150
		// ms.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		
		if (activity.loadingDialog!=null&&activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		
		try {
			@SuppressWarnings({ "unchecked" })
			ResultMessage<String> message = (ResultMessage<String>) result;
			// A null result means no network, an empty reply or a failed parse; code 100200 shows
			// nothing, and any other code shows the server text.
			if (message == null) {
				CommonUtils.showToast(activity.context, R.string.no_data);
			} else if ("100200".equals(message.getCode())) {
				
			}else{
				CommonUtils.showToast(activity.context, message.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		// With no network, nothing is sent and onPostExecute shows no_data.
		if(!NetworkUtil.isNetworkAvailable(activity.context)){
			return null;
		}
		
		// 获取相应的参数
		String phoneNumber = (String) params[0];

		// The caller must pass the phone number as params[0]; it is the only field in the body.
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("phoneNumber", phoneNumber);
		String res = HttpUtil.getInstance().postRequest(activity.context, "register/generateCaptcha" ,requestParams,false );
	
		// Empty replies skip parsing and return null.
		if(!TextUtils.isEmpty(res)){
			try {
				// A parse failure is printed and falls through to return null.
				return (ResultMessage) JsonUtil.fromJson(res, new CaptchaResultType(this).getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	
}
