/*
 * Loads the detail of the plan identified by the activity's businessId and stores it in
 * PayActivity.healthDetailVo. The balance-payment and business-order tasks read the goods name,
 * description and product type from there. Like those tasks it sets isSubmitting before the call
 * and schedules handler message 101, so the loading dialog shows only when the request runs longer
 * than 150 ms. It clears both when the result arrives.
 */
package com.zenbetra.member.healthnew;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.HealthDetailVo1;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.service.TimeUtil;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class HealthDetailTask extends AsyncTask {
	final PayActivity activity;

	HealthDetailTask(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			JsonObject requestParams = new JsonObject();
			// The server takes the plan id under the key hp_id.
			requestParams.addProperty("hp_id", activity.businessId);

			String result = HttpUtil.getInstance().postRequest(activity.context, "healthBank/getPlanDetailNew", requestParams, false);
			TimeUtil.logDebug("PayActivity", "HealthDetailTask:" + result);
			if (!TextUtils.isEmpty(result)) {
				try {
					return JsonUtil.fromJson(result, new HealthDetailTypeToken(this).getType());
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

		try {
			ResultMessage<HealthDetailVo1> resultMessage = (ResultMessage<HealthDetailVo1>) result;
			// Null covers no network, an empty body and a parse failure; all of them show the same
			// server-failure toast.
			if (resultMessage == null) {
				CommonUtils.showToast(activity.context, R.string.text_server_fail);
			} else if (!"100200".equals(resultMessage.getCode()) ||
					resultMessage.getData() == null) {
				CommonUtils.showToast(activity.context, resultMessage.getMessage());
			} else {
				// On any failure, healthDetailVo keeps its previous value.
				activity.healthDetailVo = resultMessage.getData();
			}
		} catch (Exception e) {
			// Exceptions in this branch are printed without a toast.
			e.printStackTrace();
		}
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
