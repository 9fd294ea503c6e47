/*
 * Sends a sign-in request for the first stored user, with the location held by the application,
 * and reports the result on the main sign screen. Like SignInfoLoadTask, it sets signing and
 * schedules the delayed dialog before running, and clears both afterwards. A reply with code
 * 100200 and data always shows a SignHintPopup. When success is "1" it also disables the button
 * and updates the total locally without reloading.
 */
package com.zenbetra.member.sign;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.Sign;
import com.fenveto.dialog.SignHintPopup;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class SignTask extends AsyncTask {

	final SignMainActivity activity;


	SignTask(SignMainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {

		// Blocks further sign taps until onPostExecute clears the flag.
		activity.signing = true;
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.action_loading)
					.toString());
			activity.progressDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(SignMainActivity.LOADING_DIALOG)) {
			activity.handler.removeMessages(SignMainActivity.LOADING_DIALOG);
		}
		activity.handler.sendEmptyMessageDelayed(SignMainActivity.LOADING_DIALOG, 150);
	}

	@Override
	protected Object doInBackground(Object... params) {

		// No network, no stored user, an empty reply or a parse error give a null result, and then
		// nothing is shown.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}

		List<User> list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(list == null || list.size() == 0){
			return null;
		}
		MyApplication application = (MyApplication)activity.context.getApplicationContext();

		JsonObject parmas = new JsonObject();
		parmas.addProperty("userId", list.get(0).getUserId());

		// Coordinates are sent as JSON numbers taken from the application object.
		parmas.addProperty("longitude", Double.valueOf(application.getLongitude()));
		parmas.addProperty("latitude", Double.valueOf(application.getLatitude()));
		String responseStr = HttpUtil.getInstance().postRequest(activity.context, "integration/sign", parmas, false);
		if (!TextUtils.isEmpty(responseStr)) {
			try {
				ResultMessage<Sign> resMsg = (ResultMessage<Sign>) JsonUtil.fromJson(responseStr,
						new SignResultTypeToken(this).getType());
				return resMsg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object object) {
		activity.signing = false;
		if (activity.handler.hasMessages(SignMainActivity.LOADING_DIALOG)) {
			activity.handler.removeMessages(SignMainActivity.LOADING_DIALOG);
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		ResultMessage<Sign> result = (ResultMessage<Sign>)object;
		if (result != null) {
			// Any other code shows nothing, and no message is raised.
			if("100200".equals(result.getCode())){
				Sign sign = result.getData();
				if(sign != null){
					// The popup shows "0" points when the sign info has not loaded.
					String signIntegration = "0";
					if(activity.signInfo != null)
						signIntegration = activity.signInfo.getSignIntegration();
					SignHintPopup signHint = new SignHintPopup(activity.context, sign.getSuccess(),sign.getContent(),signIntegration);
					signHint.showAt(activity.getWindow().getDecorView(), 0, 0);
					// A success of "1" leaves the same state SignInfoLoadTask shows when signing
					// is disabled: the button is off and the second tip is shown.
					if("1".equals(sign.getSuccess())){
						activity.signButton.setEnabled(false);
						if(activity.signInfo != null){
							// Adds locally, for example "120" plus "5" shows 125; parseInt throws
							// if either string is not an integer.
							int sum = Integer.parseInt(activity.signInfo.getTotalIntegration())+Integer.parseInt(activity.signInfo.getSignIntegration());
							activity.totalIntegrationView.setText(""+sum);
							activity.signTipView.setText(activity.getResources().getString(R.string.sign_tip2, activity.signInfo.getSignIntegration()));
						}
					}
				}
			}
		}

	}

}
