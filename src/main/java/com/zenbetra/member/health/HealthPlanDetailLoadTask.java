/*
 * Fetches one health plan's detail for HealthPlanDetailActivity. onPreExecute sets canAccept and
 * queues message 101 for 150 ms later. doInBackground posts hp_id to healthBank/getPlanDetail and
 * parses the reply as ResultMessage<HealthDetailVo>. onPostExecute clears canAccept, drops any
 * pending 101, dismisses the dialog and, on code 100200 with data, stores planDetail and calls
 * bindPlan.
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

class HealthPlanDetailLoadTask extends AsyncTask<Object, Integer, Object>{
	
	final HealthPlanDetailActivity activity;
	
	HealthPlanDetailLoadTask(HealthPlanDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected ResultMessage<HealthDetailVo> doInBackground(Object... params) {
		// No network, an empty body and a parse error all return null, which onPostExecute reports
		// as a server access failure.
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			JsonObject param = new JsonObject();
			param.addProperty("hp_id", activity.hpId);
			String jsonStr = HttpUtil.getInstance().postRequest(activity.context, "healthBank/getPlanDetail", param, false);
			if(!TextUtils.isEmpty(jsonStr)) {
				try {
					return JsonUtil.fromJson(jsonStr, new PlanDetailTypeToken(this).getType());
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
		// Reset before any branch or early return below, so the flag set in onPreExecute is always
		// cleared.
		activity.canAccept = false;
		// A reply that comes within 150 ms removes the 101 that is still queued, before the
		// handler receives it.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if(activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		try {
			ResultMessage<HealthDetailVo> resultMsg = (ResultMessage<HealthDetailVo>) result;
			if(resultMsg == null) {
				CommonUtils.showToast(activity.context, R.string.server_access_failed);
			} else if("100200".equals(resultMsg.getCode()) && resultMsg.getData() != null){
				// Guards the cast in case the parsed data is not a HealthDetailVo; in that case a
				// fixed toast is shown and bindPlan is skipped.
				if(resultMsg.getData() instanceof HealthDetailVo) {
					activity.planDetail = (HealthDetailVo) resultMsg.getData();
				} else {
					CommonUtils.showToast(activity.context, "获取后台数据不正确");
					return;
				}
				activity.bindPlan();
			} else {
				CommonUtils.showToast(activity.context, resultMsg.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.canAccept = true;
		// The dialog is created once and reused by later loads; setCancelable(false) stops the
		// back key from closing it.
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.createDialog(activity.context, activity.context.getResources().getText(R.string.progress_message_loading).toString());
			activity.dialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		// Any earlier 101 is removed first, so at most one is pending, due 150 ms from now.
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

}
