/*
 * Deletes the plan in HealthPlanActivity.planId on the server and closes the activity on success.
 * onPreExecute sets isSaving, creates the non-cancelable loading dialog once and queues message
 * 101 after 150 ms. onPostExecute undoes all three before it reads the reply.
 */
package com.zenbetra.member.healthnew;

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

class PlanDeleteTask extends AsyncTask {

	final HealthPlanActivity activity;

	PlanDeleteTask(HealthPlanActivity a) {
		activity = a;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// Without a network the task skips the request and returns null, which leads to the
		// request-failed toast.
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			JsonObject params = new JsonObject();
			params.addProperty("hp_id", activity.planId);
			String json = HttpUtil.getInstance().postRequest(activity.context, "healthBank/delOne",
					params, false);
			if (TextUtils.isEmpty(json))
				return null;
			try {
				ResultMessage pr = JsonUtil.fromJson(json,
						new DeleteResultType().getType());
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
		ResultMessage pr = (ResultMessage) result;
		if (pr == null) {
			CommonUtils.showToast(activity.context, R.string.request_failed);
		} else {
			String code = pr.getCode();
			// Only code 100200 with non-null data counts as deleted; then a toast is shown and the
			// activity finishes, and otherwise the server's message is shown.
			if ("100200".equals(code) && pr.getData() != null) {
				CommonUtils.showToast(activity.context, R.string.plan_deleted);
				activity.finish();
			} else {
				CommonUtils.showToast(activity.context, pr.getMessage());
			}
		}
	}

	@Override
	protected void onPreExecute() {
		activity.isSaving = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(
					activity.context,
					activity.context.getResources().getText(R.string.loading_message)
							.toString());
			activity.dialog.setCancelable(false);
		}
		// Removing any queued 101 first keeps only one pending show request per task.
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
