/*
 * Pays for a health plan from the account balance on a background thread and reports the outcome
 * on the UI thread. onPreExecute marks the PayActivity as submitting and schedules message 101, so
 * its handler shows a loading dialog only if the call is still running 150 ms later. onPostExecute
 * clears that flag, cancels the pending message and hides the dialog. On success it sends message
 * 102, which PayHandler turns into a PayHealthPlanTask.
 */
package com.zenbetra.member.healthnew;

import android.os.AsyncTask;
import android.text.TextUtils;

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

class BalancePayTask extends AsyncTask {
	final PayActivity activity;

	BalancePayTask(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			// Only the first stored user is used. With no network or no stored user the task
			// returns null, and the UI shows the server-failure toast.
			List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
			if (users != null && users.size() != 0) {
				User user = users.get(0);
				JsonObject requestParams = new JsonObject();
				requestParams.addProperty("userId", user.getUserId());
				requestParams.addProperty("number", "1");
				requestParams.addProperty("amount", activity.fund);
				// Reads the plan detail that HealthDetailTask stores in healthDetailVo, so that
				// load must have succeeded first.
				requestParams.addProperty("goodsName", activity.healthDetailVo.getGoodsName());
				requestParams.addProperty("des", activity.healthDetailVo.getDes());

				String result = HttpUtil.getInstance().postRequest(activity.context, "pay/orderBalancePay", requestParams, false);
				if (!TextUtils.isEmpty(result)) {
					try {
						// A parse error is printed and falls through to the null result.
						return JsonUtil.fromJson(result, new BalancePayTypeToken(this).getType());
					} catch (Exception e) {
						e.printStackTrace();
					}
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
		if (resultMessage == null) {
			CommonUtils.showToast(activity.context, R.string.text_server_fail);
		} else if (!"100200".equals(resultMessage.getCode())) {
			CommonUtils.showToast(activity.context, resultMessage.getMessage());
		} else {
			// Paid like the WeChat and Alipay paths: mark the plan paid, then show its detail.
			activity.handler.sendEmptyMessage(102);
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
