/*
 * Loads the plan detail for activity.healthPlanId from healthBank/getPlanDetail. On success it
 * stores the detail in activity.healthDetail and starts PayOrderTask, so the order is built from
 * the data just loaded. It uses the same paying flag, progress dialog and delayed message 101 as
 * the other pay tasks.
 */
package com.zenbetra.member.health;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.HealthDetailVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class PayPlanDetailLoadTask extends AsyncTask<Object, Integer, Object> {

	final PayActivity activity;

	PayPlanDetailLoadTask(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ResultMessage<HealthDetailVo> doInBackground(Object... params) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			JsonObject param = new JsonObject();
			param.addProperty("hp_id", activity.healthPlanId);
			String jsonStr = HttpUtil.getInstance().postRequest(activity.context, "healthBank/getPlanDetail", param, false);
			if(!TextUtils.isEmpty(jsonStr)) {
				try {
					// some keys come back with a trailing space
					jsonStr = jsonStr.replace("productType ", "productType");
					// Each occurrence in the body is rewritten, so "goodsName ": becomes
					// "goodsName": before parsing.
					jsonStr = jsonStr.replace("goodsName ", "goodsName");
					return JsonUtil.fromJson(jsonStr, new PayPlanDetailTypeToken(this).getType());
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
		// Cleared here, but on success the PayOrderTask started below sets paying back to true in
		// its own onPreExecute.
		activity.paying = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		try {
			ResultMessage<HealthDetailVo> resultMsg = (ResultMessage<HealthDetailVo>) result;
			if(resultMsg == null) {
				CommonUtils.showToast(activity.context, R.string.server_access_failed);
			} else if("100200".equals(resultMsg.getCode()) && resultMsg.getData() != null){
				activity.healthDetail = (HealthDetailVo) resultMsg.getData();
				// Chained here so that the order task runs only once healthDetail is non-null. Its
				// onPreExecute queues 101 again and reuses the same dialog.
				new PayOrderTask(activity).execute("");
			} else {
				CommonUtils.showToast(activity.context, resultMsg.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.paying = true;
		// The dialog is created on first use and cannot be cancelled with the back key.
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.createDialog(activity.context, activity.context.getResources().getText(R.string.progress_message_loading).toString());
			activity.progressDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

}
