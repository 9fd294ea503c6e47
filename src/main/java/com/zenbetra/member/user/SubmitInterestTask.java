/*
 * Submits the interests chosen in InterestActivity for the first stored user. onPreExecute sets
 * submitting and queues message 101 150 ms ahead; InterestHandler shows the dialog on that message
 * only while submitting holds. doInBackground posts the userId and the serialized
 * selectedInterests to register/submitInterest. On code 100200, onPostExecute may open
 * BindPhoneActivity, then shows a toast and finishes.
 */
package com.zenbetra.member.user;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

/**
 * 提交兴趣爱好任务
 */
class SubmitInterestTask extends AsyncTask<Object, Void, Object> {
	final InterestActivity activity;

	SubmitInterestTask(InterestActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Setting this before queuing 101 lets InterestHandler show the dialog if the request
		// lasts more than 150 ms.
		activity.submitting = true;
		
		if(activity.dialog==null){
			activity.dialog = LoadingDialogs.create(activity.context,	activity.context.getResources().getText(R.string.submitdata).toString());
			activity.dialog.setCancelable(false);
		}
		// Removing any pending 101 keeps only one delayed show in the queue.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.submitting = false;
		
		// Clearing submitting and removing 101 means a fast reply never shows the dialog.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}

		if (activity.dialog != null&&activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		
		try {
			@SuppressWarnings({ "unchecked" })
			ResultMessage<User> message = (ResultMessage<User>) result;
			// Null means no network, no stored user, an empty reply or a failed parse.
			if (message == null) {
				CommonUtils.showToast(activity.context, R.string.no_data);
			} else if ("100200".equals(message.getCode())) {
				List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
				if(users!=null&&users.size()>0){
					User user=users.get(0);
					// BindPhoneActivity opens only when fromMobile is true and the stored user has
					// no phone number; the flag is passed on as the "mobile" extra.
					if(activity.fromMobile&&TextUtils.isEmpty(user.getPhoneNumber())){
						Intent intent=new Intent(activity.context,BindPhoneActivity.class);
						intent.putExtra("mobile", activity.fromMobile);
						activity.startActivity(intent);
					}
				}
				// The toast and finish happen on every success, including when BindPhoneActivity
				// has just been started.
				CommonUtils.showToast(activity.context, "设置兴趣爱好成功！");
				activity.finish();
			}else{
				CommonUtils.showToast(activity.context, message.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		if(!NetworkUtil.isNetworkAvailable(activity.context)){
			return null;
		}
		
		// No stored user means there is no userId to send, so null is returned and no request is
		// made.
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(users==null||users.size()==0){
			return null;
		}
		User user = users.get(0);
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("userId", user.getUserId());
		// The selected list is serialized with the List<Interest> type token, and the result is
		// added as the interest property.
		requestParams.addProperty("interest", JsonUtil.toJson(activity.selectedInterests,new InterestListType(this).getType()));
		
		String res = HttpUtil.getInstance().postRequest(activity.context, "register/submitInterest", requestParams, false);

		// Only a non-empty reply is parsed; otherwise null is returned.
		if(!TextUtils.isEmpty(res)){
			try {
				// A parse failure is printed and falls through to return null.
				return (ResultMessage) JsonUtil.fromJson(res, new SubmitResultType(this).getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
		
	}
	
	
}
