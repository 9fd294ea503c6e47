/*
 * Loads the user's sign-in summary and fills the main sign screen with it. onPreExecute marks the
 * activity busy through signing and schedules the delayed dialog. doInBackground posts the first
 * stored user's id and parses a SignInfo reply. onPostExecute clears the busy state and the dialog
 * before updating the views. Because signing is shared with SignTask, a tap on the sign button is
 * ignored while this load runs.
 */
package com.zenbetra.member.sign;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.SignInfo;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class SignInfoLoadTask extends AsyncTask {

	final SignMainActivity activity;


	SignInfoLoadTask(SignMainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Shares the signing flag with SignTask, so onClick starts no sign request during this
		// load.
		activity.signing = true;
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.action_loading)
					.toString());
			activity.progressDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(SignMainActivity.LOADING_DIALOG)) {
			activity.handler.removeMessages(SignMainActivity.LOADING_DIALOG);
		}
		// The dialog appears only if the load takes more than 150 ms; onPostExecute removes the
		// message if it finishes sooner.
		activity.handler.sendEmptyMessageDelayed(SignMainActivity.LOADING_DIALOG, 150);
	}

	@Override
	protected Object doInBackground(Object... params) {

		// No network, no stored user, an empty reply or a parse error return null, and the screen
		// is then left unchanged with no message.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}

		List<User> list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(list == null || list.size() == 0){
			return null;
		}

		JsonObject parmas = new JsonObject();
		parmas.addProperty("userId", list.get(0).getUserId());

		String responseStr = HttpUtil.getInstance().postRequest(activity.context, "integration/signInfo", parmas, false);
		if (!TextUtils.isEmpty(responseStr)) {
			try {
				ResultMessage<SignInfo> resMsg = (ResultMessage<SignInfo>) JsonUtil.fromJson(responseStr,
						new SignInfoTypeToken(this).getType());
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
		ResultMessage<SignInfo> result = (ResultMessage<SignInfo>)object;
		// The reply code is not checked here; any non-null data is shown.
		if (result != null) {
			
			activity.signInfo = result.getData();
			if(activity.signInfo != null){
				activity.totalIntegrationView.setText(activity.signInfo.getTotalIntegration());
				activity.signRangeView.setText(activity.getResources().getString(R.string.sign_range, activity.signInfo.getSignIntegration(),activity.signInfo.getSignRange()));
				// The button is enabled only when signEnable is exactly "1"; any other value, null
				// included, disables it and shows the second tip.
				if("1".equals(activity.signInfo.getSignEnable())){
					activity.signButton.setEnabled(true);
					activity.signTipView.setText(activity.getResources().getString(R.string.sign_tip1, activity.signInfo.getSignIntegration()));
				}else{
					activity.signButton.setEnabled(false);
					activity.signTipView.setText(activity.getResources().getString(R.string.sign_tip2, activity.signInfo.getSignIntegration()));
				}
				// Images load only for non-empty URLs that begin with "http"; otherwise the view
				// keeps its current image.
				if(!TextUtils.isEmpty(activity.signInfo.getHeadimgurl()) && activity.signInfo.getHeadimgurl().startsWith("http")){
					activity.imageLoader.displayImage(activity.signInfo.getHeadimgurl(),activity.headImage,activity.displayOptions);
				}
				if(!TextUtils.isEmpty(activity.signInfo.getSignImgUrl()) && activity.signInfo.getSignImgUrl().startsWith("http")){
					activity.imageLoader.displayImage(activity.signInfo.getSignImgUrl(),activity.signImage,activity.displayOptions);
				}
			}
			
		}

	}

}
