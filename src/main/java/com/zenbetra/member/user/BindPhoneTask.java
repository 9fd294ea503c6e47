/*
 * Sends the phone-binding request from a background thread and applies the result to the
 * BindPhoneActivity it was given. onPreExecute sets the activity's verified flag and queues
 * handler message 101 to fire 150 ms later. doInBackground reads the first stored user and the
 * phone, code and password inputs, and posts them to myAccount/bingingPhone. onPostExecute clears
 * the flag, cancels message 101 and dismisses the dialog. On code 100200 it copies the phone
 * number into the stored user and finishes the activity.
 */
package com.zenbetra.member.user;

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

import java.util.List;

/**
 * 绑定手机任务
 */
class BindPhoneTask extends AsyncTask<Object, Void, Object> {
	final BindPhoneActivity activity;

	BindPhoneTask(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// This is set before message 101 is queued, and onPostExecute resets it to false.
		activity.verified = true;
		
		// The dialog is created once and kept on the activity, so later tasks reuse it;
		// setCancelable(false) stops the back key from closing it.
		if(activity.loadingDialog==null){
			activity.loadingDialog = LoadingDialogs.create(activity.context,
					activity.context.getResources().getText(R.string.submitdata)
							.toString());
			activity.loadingDialog.setCancelable(false);
		}
		// Removing a pending 101 first leaves only one delayed message in the queue when tasks
		// start back to back.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101,
				150L);
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.verified = false;

		// Cancelling 101 here means a reply that arrives within 150 ms never delivers the message.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}

		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		
		try {
			@SuppressWarnings({ "unchecked" })
			ResultMessage<User> message = (ResultMessage<User>) result;
			// A null result covers every early return in doInBackground: no network, no stored
			// user, an empty reply, or a failed parse.
			if (message == null) {
				CommonUtils.showToast(activity.context, R.string.no_data);
			} else if ("100200".equals(message.getCode())) {
				UserDao userDao = MyApplication.getDaoSession(activity.context).getUserDao();
				List<User> users = userDao.loadAll();
				// Only the first stored user is updated; if none is stored, the success toast and
				// finish still happen.
				if(users!=null&&users.size()>0){
					User user = users.get(0);
					// The number is read again from the input field on the UI thread, after the
					// request has finished.
					user.setPhoneNumber(activity.phoneInput.getText());
					userDao.update(user);
				}
				CommonUtils.showToast(activity.context, R.string.bind_ok);
				activity.finish();
			}else{
				// Any code other than 100200 shows the server's own message text.
				CommonUtils.showToast(activity.context, message.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Returning null before any request makes onPostExecute show the no_data toast.
		if(!NetworkUtil.isNetworkAvailable(activity.context)){
			return null;
		}
		
		// The request needs the stored user's id, so with no stored user no request is sent.
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(users==null||users.size()==0){
			return null;
		}
		
		User user = users.get(0);
		// 获取相应的参数
		String phone = activity.phoneInput.getText();
		String captcha = activity.codeInput.getText();
		String password = activity.passwordInput.getText();
	
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("phone", phone);
		requestParams.addProperty("password", password);
		requestParams.addProperty("captcha", captcha);
		requestParams.addProperty("userId", user.getUserId());
		
		String res = HttpUtil.getInstance().postRequest(activity.context, "myAccount/bingingPhone" ,requestParams,false );
		
		// Only a non-empty reply is parsed; an empty or null reply falls through to return null.
		if(!TextUtils.isEmpty(res)){
			 try {
				// A parse failure is printed and then falls through to return null.
				return (ResultMessage) JsonUtil.fromJson(res, new BindPhoneResultType(this).getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}

	
}
