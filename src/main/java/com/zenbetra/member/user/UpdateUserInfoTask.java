/*
 * Saves the profile with a delayed busy dialog, so a quick save never shows one. onPreExecute sets
 * the activity's dirty flag and queues handler message 101 for 150 ms later; UserInfoHandler shows
 * the dialog for 101 only while dirty is still true. onPostExecute clears dirty, drops any pending
 * 101 and dismisses the dialog before reading the reply. dirty, progressDialog and messageHandler
 * belong to UserInfoActivity and are shared with UserInfoHandler.
 */
package com.zenbetra.member.user;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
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
 * 保存个人信息任务: posts the edited profile (personalInfo plus the first stored user's id) to
 * personal/updateAboutMe and closes the screen when the server takes it.
 */
class UpdateUserInfoTask extends AsyncTask<Object, Void, Object> {
	final UserInfoActivity activity;

	UpdateUserInfoTask(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// UserInfoHandler checks this flag before showing the dialog, so it must be set before
		// message 101 is queued.
		activity.dirty = true;
		// The dialog is created on the first save and reused by later ones; it is not cancelable,
		// so it stays up until onPostExecute dismisses it.
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.submitdata).toString());
			activity.progressDialog.setCancelable(false);
		}
		// Dropping an earlier pending 101 leaves one delayed show queued per save.
		if (activity.messageHandler.hasMessages(101)) {
			activity.messageHandler.removeMessages(101);
		}
		activity.messageHandler.sendEmptyMessageDelayed(101, 150L);
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.dirty = false;
		// When the reply comes within 150 ms this removes the queued 101, and the dialog never
		// appears.
		if (activity.messageHandler.hasMessages(101)) {
			activity.messageHandler.removeMessages(101);
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		ResultMessage message = (ResultMessage) result;
		// null stands for no network, no stored user, an empty reply or an unparsable reply, and
		// all of these show the same no_data toast.
		if (message == null) {
			CommonUtils.showToast(activity.context, R.string.no_data);
		} else if ("100200".equals(message.getCode())) {
			CommonUtils.showToast(activity.context, "保存成功");
			activity.finish();
		} else {
			CommonUtils.showToast(activity.context, message.getMessage());
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		// With no stored user, no request is sent.
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (users == null || users.size() == 0) {
			return null;
		}
		// Gson turns every personalInfo field into a request property, and userId is added next to
		// them.
		JsonObject requestParams = new Gson().toJsonTree(activity.personalInfo).getAsJsonObject();
		requestParams.addProperty("userId", users.get(0).getUserId());
		String res = HttpUtil.getInstance().postRequest(activity.context, "personal/updateAboutMe", requestParams, false);
		if (!TextUtils.isEmpty(res)) {
			try {
				// A parse failure is printed and falls through to the null return.
				return JsonUtil.fromJson(res, ResultMessage.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
