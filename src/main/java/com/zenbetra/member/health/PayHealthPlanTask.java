/*
 * Posts activity.healthPlanId to healthBank/payHealthPlan and, on code 100200, opens
 * HealthPlanDetailActivity for that plan. It shares paying, progressDialog and message 101 with
 * PayOrderTask and PayPlanDetailLoadTask. onPreExecute sets paying and queues 101 for 150 ms
 * later. onPostExecute clears paying, removes any pending 101 and dismisses the dialog before it
 * handles the result.
 */
package com.zenbetra.member.health;

import android.content.Intent;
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

class PayHealthPlanTask extends AsyncTask<Object, Integer, Object> {

	final PayActivity activity;

	PayHealthPlanTask(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ResultMessage<?> doInBackground(Object... params) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			JsonObject param = new JsonObject();
			param.addProperty("hp_id", activity.healthPlanId);
			String jsonStr = HttpUtil.getInstance().postRequest(
					activity.context, "healthBank/payHealthPlan", param, false);
			if (!TextUtils.isEmpty(jsonStr)) {
				try {
					// The type token names the raw ResultMessage, and only the code and message
					// are read afterward.
					return JsonUtil.fromJson(jsonStr,
							new PayHealthPlanTypeToken(this).getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		activity.paying = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// A null result stands for no network, an empty body or a parse error alike.
		ResultMessage<Object> resultMsg = (ResultMessage<Object>) result;
		if (resultMsg == null) {
			CommonUtils.showToast(activity.context, R.string.server_access_failed);
			return;
		} else if (!"100200".equals(resultMsg.getCode())) {
			CommonUtils.showToast(activity.context, resultMsg.getMessage());
			return;
		}
		Intent intent = new Intent(activity.context, HealthPlanDetailActivity.class);
		// Passes self = 0 and the plan id as extras to the detail screen.
		intent.putExtra("self", 0);
		intent.putExtra("hp_id", activity.healthPlanId);
		activity.startActivity(intent);
	}

	@Override
	protected void onPreExecute() {
		activity.paying = true;
		// The progress dialog is created once and shared with the other pay tasks; it cannot be
		// cancelled with the back key.
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.createDialog(
					activity.context, activity.context.getResources()
							.getText(R.string.progress_message_loading)
							.toString());
			activity.progressDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

}
