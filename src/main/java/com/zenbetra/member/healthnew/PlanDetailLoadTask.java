/*
 * Loads the detail of the plan in HealthPlanDetailActivity.hpId and binds it into the screen. It
 * shares pending, dialog and handler with AcceptTask in the same pattern: pending is set and
 * message 101 is queued for 150 ms before the request, and both are cleared and the dialog
 * dismissed after it. The reply is stored in activity.detail, then bindPlanInfo reads it.
 */
package com.zenbetra.member.healthnew;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.HealthDetailVo1;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class PlanDetailLoadTask extends AsyncTask {

	final HealthPlanDetailActivity activity;

	PlanDetailLoadTask(HealthPlanDetailActivity ac) {
		activity = ac;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			JsonObject params = new JsonObject();
			params.addProperty("hp_id", activity.hpId);
			String json = HttpUtil.getInstance().postRequest(activity.context,
					"healthBank/getPlanDetailNew", params, false);
			// An empty body is treated like no network: null, then the request-failed toast.
			if (TextUtils.isEmpty(json))
				return null;
			try {
				ResultMessage<HealthDetailVo1> pr = JsonUtil.fromJson(json,
						new PlanDetailResultType().getType());
				return pr;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.pending = false;
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		if (activity.dialog != null && activity.dialog.isShowing())
			activity.dialog.dismiss();
		try {
			ResultMessage<HealthDetailVo1> pr = (ResultMessage<HealthDetailVo1>) result;
			if (pr == null) {
				CommonUtils.showToast(activity.context, R.string.request_failed);
			} else {
				String code = pr.getCode();
				if ("100200".equals(code) && pr.getData() != null) {
					// The runtime type check guards the assignment; data of any other type shows a
					// fixed error toast instead of being bound.
					if (pr.getData() instanceof HealthDetailVo1) {
						activity.detail = pr.getData();
						activity.bindPlanInfo();
					} else {
						CommonUtils.showToast(activity.context, "获取后台数据不正确");
					}
				} else {
					CommonUtils.showToast(activity.context, pr.getMessage());
				}
			}
		} catch (Exception e) {
			// Exceptions from reading the reply or binding it are only printed; the dialog has
			// already been dismissed by then.
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.pending = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(
					activity.context,
					activity.context.getResources()
							.getText(R.string.loading_message).toString());
			activity.dialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
