/*
 * Sends the user's accept choice for the plan in activity.hpId to the server and, on success,
 * hides the accept button. onPreExecute marks the activity pending, creates the non-cancelable
 * loading dialog once, and schedules message 101 after 150 ms. doInBackground posts hp_id and
 * isAccept. onPostExecute clears pending, cancels any queued 101 and dismisses the dialog before
 * handling the reply. A missing network, an empty body or a parse failure each come back as null
 * and end in the request-failed toast.
 */
package com.zenbetra.member.healthnew;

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

class AcceptTask extends AsyncTask {

	final HealthPlanDetailActivity activity;

	AcceptTask(HealthPlanDetailActivity ac) {
		activity = ac;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			// The first execute argument must be an Integer; it is unboxed and sent as isAccept.
			int iaccept = (Integer) arg0[0];
			JsonObject params = new JsonObject();
			params.addProperty("hp_id", activity.hpId);
			params.addProperty("isAccept", Integer.valueOf(iaccept));
			String json = HttpUtil.getInstance().postRequest(activity.context,
					"healthBank/accept", params, false);
			if (TextUtils.isEmpty(json))
				return null;
			try {
				ResultMessage pr = JsonUtil.fromJson(json,
						new AcceptResultType().getType());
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
			ResultMessage pr = (ResultMessage) result;
			if (pr == null) {
				CommonUtils.showToast(activity.context, R.string.request_failed);
			} else {
				String code = pr.getCode();
				// Success needs both code 100200 and non-null data; anything else shows the
				// server's message.
				if ("100200".equals(code) && pr.getData() != null) {
					activity.acceptButton.setVisibility(View.GONE);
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
