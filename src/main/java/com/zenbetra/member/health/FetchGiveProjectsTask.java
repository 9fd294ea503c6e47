/*
 * Loads the projects the platform gives with a plan, for the fund and duration currently picked in
 * HealthPlanActivity, and stores them on that activity for rendering. doInBackground reads the
 * first stored user and the selected fund and month options, posts them to healthBank/giveProject
 * and parses a list of HealthGiveProject. onPostExecute writes that list into
 * activity.givenProjects, which SavePlanTask later sends as type "1" projects. The loading dialog
 * and message 101 are handled the same way as in the other plan tasks.
 */
package com.zenbetra.member.health;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.HealthGiveProject;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

/**
 * 获取平台赠送项目
 *
 */
class FetchGiveProjectsTask extends AsyncTask<Object, Object, Object> {
	HealthPlanActivity activity;
	
	FetchGiveProjectsTask (HealthPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.isLoading = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.createLoadingDialog(
					activity.context,
					activity.context.getResources().getText(R.string.loading_text).toString());
			activity.dialog.setCancelable(false);
		}
		// Only one delayed 101 is kept in the queue, and onPostExecute cancels it, so a fast reply
		// never lets it be handled.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage<List<HealthGiveProject>> message = null;
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
		} else {
			List<User> users = MyApplication
					.getDaoSession(activity.context).getUserDao().loadAll();
			// The request needs a stored user, and fund and month indexes inside their option
			// lists. For example, fundIndex 3 with only 3 fund options returns null, which later
			// shows the failure toast.
			if (users == null || users.size() == 0
					|| activity.fundOptions == null
					|| activity.fundOptions.size() <= activity.fundIndex
					|| activity.monthOptions == null
					|| activity.monthOptions.size() <= activity.monthIndex) {
				return null;
			}
			JsonObject params1 = new JsonObject();
			// Only the first stored user is used as the account.
			params1.addProperty("userId", users.get(0).getUserId());
			params1.addProperty("healthFund", activity.fundOptions.get(activity.fundIndex).getValue());
			params1.addProperty("planTime", activity.monthOptions.get(activity.monthIndex).getValue());
			String str = HttpUtil.getInstance().postRequest(activity.context,
					"healthBank/giveProject", params1,
					true);
			if (!TextUtils.isEmpty(str)) {
				try {
					message = (ResultMessage<List<HealthGiveProject>>) JsonUtil.fromJson(str,
							new GiveProjectsResultType(this).getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return message;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.isLoading = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		// If the user was removed while the request ran, the result is dropped without any toast.
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (users == null || users.size() == 0) {
			return;
		}

		try {
			@SuppressWarnings("unchecked")
			ResultMessage<List<HealthGiveProject>> resultBean = (ResultMessage<List<HealthGiveProject>>) result;
			if (resultBean == null) {
				CommonUtils.showToast(activity.context,
						"获取赠送项目失败");
			} else if (!"100200".equals(resultBean.getCode())
					|| resultBean.getData() == null) {
				CommonUtils.showToast(activity.context,
						resultBean.getMessage());
			} else {
				// givenProjects is replaced with the new list rather than merged, and the activity
				// then redraws it.
				activity.givenProjects = resultBean.getData();
				activity.renderGivenProjects();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
