/*
 * Sends an accept-or-decline answer for the plan shown in HealthPlanDetailActivity and hides that
 * screen's accept buttons once the server confirms it. onPreExecute prepares the activity's shared
 * loading dialog and schedules message 101. doInBackground posts hp_id and the answer to
 * healthBank/accept and parses the reply. onPostExecute cancels message 101, dismisses the dialog
 * and reports the outcome. All state lives on the activity, and each request needs a new task
 * because an AsyncTask executes only once.
 */
package com.zenbetra.member.health;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class AcceptPlanTask extends AsyncTask<Object, Object, Object> {
	HealthPlanDetailActivity activity;
	
	AcceptPlanTask (HealthPlanDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		activity.canAccept = true;
		// The dialog is created lazily and then reused by later tasks on the same activity; it is
		// not cancelable, so the user cannot dismiss it during the request.
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.createLoadingDialog(
					activity.context,
					activity.context.getResources().getText(R.string.loading_text).toString());
			activity.dialog.setCancelable(false);
		}
		// Removing any pending 101 before posting keeps only one delayed message in the queue.
		// onPostExecute removes it again, so a request that finishes within 150 ms never lets it
		// be handled.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage<Object> message = null;
		// Without a network, message stays null and onPostExecute shows the generic failure toast.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
		} else {
			// params[0] must be a non-null Integer; anything else fails the cast or the unboxing
			// on the worker thread.
			int accept = (Integer) params[0];
			JsonObject params1 = new JsonObject();
			params1.addProperty("hp_id", activity.hpId);
			params1.addProperty("isAccept", Integer.valueOf(accept));
			
			String str = HttpUtil.getInstance().postRequest(activity.context,
					"healthBank/accept", params1,
					false);
			// An empty reply or JSON that cannot be parsed also leaves message null.
			if (!TextUtils.isEmpty(str)) {
				try {
					message = (ResultMessage<Object>) JsonUtil.fromJson(str,
							new AcceptResultType(this).getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return message;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.canAccept = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		
		try {
			@SuppressWarnings("unchecked")
			ResultMessage<Object> resultBean = (ResultMessage<Object>) result;
			// Only code "100200" with non-null data counts as success; any other parsed reply
			// shows the server's own message.
			if (resultBean == null) {
				CommonUtils.showToast(activity.context,
						R.string.submit_fail);
			} else if (!"100200".equals(resultBean.getCode())
					|| resultBean.getData() == null) {
				CommonUtils.showToast(activity.context,
						resultBean.getMessage());
			} else {
				activity.acceptButtons.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
