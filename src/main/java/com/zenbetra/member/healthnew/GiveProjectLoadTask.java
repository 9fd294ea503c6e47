/*
 * Fetches the gift projects for the fund and plan time currently picked in HealthPlanActivity and
 * renders them. doInBackground builds the request from the first stored user plus funds[planType]
 * and months[monthIndex]. onPostExecute stores the list in givenProjects and calls renderProjects.
 * isSaving stays true from onPreExecute until onPostExecute, which also cancels the pending
 * message 101 and dismisses the loading dialog.
 */
package com.zenbetra.member.healthnew;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.HealthBank;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.HealthGiveProject1;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

/*
 * 获取赠送项目
 */
class GiveProjectLoadTask extends AsyncTask {

	final HealthPlanActivity activity;

	GiveProjectLoadTask(HealthPlanActivity a) {
		activity = a;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			final List<User> users = MyApplication
					.getDaoSession(activity.context).getUserDao()
					.loadAll();
			// Returns null when no user is stored or either index is past the end of its list, so
			// the get calls below stay in range.
			if (users == null || users.size() == 0 || activity.funds == null
					|| activity.planType >= activity.funds.size()
					|| activity.months == null
					|| activity.monthIndex >= activity.months.size())
				return null;
			JsonObject params = new JsonObject();
			// Only the first stored user row is used as the requester.
			params.addProperty("userId", users.get(0).getUserId());
			params.addProperty("healthFund",
					activity.funds.get(activity.planType).getValue());
			params.addProperty("planTime",
					activity.months.get(activity.monthIndex).getValue());
			String json = HttpUtil.getInstance().postRequest(activity.context,
					"healthBank/getGivePorjectNew", params, true);
			if (TextUtils.isEmpty(json))
				return null;
			try {
				ResultMessage<List<HealthGiveProject1>> pr = JsonUtil
						.fromJson(json, new GiveProjectResultType().getType());
				return pr;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.isSaving = false;
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		if (activity.dialog != null && activity.dialog.isShowing())
			activity.dialog.dismiss();
		// With no stored user the method returns right after closing the dialog, so neither a
		// toast nor a render happens.
		final List<User> users = MyApplication
				.getDaoSession(activity.context).getUserDao()
				.loadAll();
		if (users == null || users.size() == 0)
			return;
		try {
			// The unchecked cast matches the type token; a null result from any failure above
			// shows the fixed failure toast.
			ResultMessage<List<HealthGiveProject1>> pr = (ResultMessage<List<HealthGiveProject1>>) result;
			if (pr == null) {
				CommonUtils.showToast(activity.context, "获取赠送项目失败");
			} else {
				String code = pr.getCode();
				// On code 100200 with data, the list replaces givenProjects before renderProjects
				// reads it; PlanSaveTask later turns these entries into type 1 projects.
				if ("100200".equals(code) && pr.getData() != null) {
					activity.givenProjects = pr.getData();
					activity.renderProjects();
				} else {
					CommonUtils.showToast(activity.context, pr.getMessage());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.isSaving = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(
					activity.context,
					activity.context.getResources()
							.getText(R.string.loading_message).toString());
			activity.dialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		// The 150 ms delay lets a fast reply finish before any dialog appears, because
		// onPostExecute removes the queued 101.
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
