/*
 * Tells the server that the plan identified by businessId has been paid and, on success, opens
 * HealthPlanDetailActivity for it. PayHandler starts it on message 102, which the balance, WeChat
 * broadcast and callback payment paths send after a successful payment. It uses the same
 * isSubmitting flag, delayed dialog message and dismissal as the other PayActivity tasks.
 */
package com.zenbetra.member.healthnew;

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

class PayHealthPlanTask extends AsyncTask {
	final PayActivity activity;

	PayHealthPlanTask(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			JsonObject requestParams = new JsonObject();
			requestParams.addProperty("hp_id", activity.businessId);

			String result = HttpUtil.getInstance().postRequest(activity.context, "healthBank/payHealthPlan", requestParams, false);
			if (!TextUtils.isEmpty(result)) {
				try {
					return JsonUtil.fromJson(result, new PayHealthPlanTypeToken(this).getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.isSubmitting = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		ResultMessage resultMessage = (ResultMessage) result;
		// A null result means no network, an empty body or a parse failure; it shows the generic
		// failure toast and opens nothing.
		if (resultMessage == null) {
			CommonUtils.showToast(activity.context, R.string.text_server_fail);
			return;
		} else if (!"100200".equals(resultMessage.getCode())) {
			CommonUtils.showToast(activity.context, resultMessage.getMessage());
			return;
		}
		Intent intent = new Intent(activity.context, HealthPlanDetailActivity.class);
		// self is passed as 0 and hp_id as the plan id. PayActivity itself is not finished here.
		intent.putExtra("self", 0);
		intent.putExtra("hp_id", activity.businessId);
		activity.startActivity(intent);
	}

	@Override
	protected void onPreExecute() {
		activity.isSubmitting = true;
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.text_button_loading).toString());
			activity.loadingDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150l);
	}
}
