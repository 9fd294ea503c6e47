/*
 * Loads the reviews of the activity's venue in the background and shows them in the comment list.
 * onPreExecute sets flagA, builds the loading dialog once and schedules message 101 after 150 ms,
 * so the dialog appears only if loading takes that long. doInBackground posts the venue id and
 * parses the reply with EvaluateResponseToken. It returns null when there is no network or the
 * reply is empty or bad. onPostExecute clears flagA, cancels the pending 101 and dismisses the
 * dialog. It then replaces evaluates and refreshes the adapter.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueEvaluateResponse;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class CommentEvaluateTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Activity holding the flag, handler, dialog, empty text, adapter and review list that this
	 * task shares.
	 */
	final CommentActivity activity;

	CommentEvaluateTask(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... args) {

		ResultMessage<VenueEvaluateResponse> result = null;
		// 无网络时直接返回
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}

		// 请求参数
		JsonObject params = new JsonObject();
		params.addProperty("venueId", activity.venueId);
		// 发送请求
		String response = HttpUtil.getInstance().postRequest(activity.context,
				"venueDetails/evaluateInfo", params, false);
		if (!TextUtils.isEmpty(response)) {
			try {
				result = JsonUtil.fromJson(response, new EvaluateResponseToken().getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object resultObj) {
		// flagA is set true in onPreExecute and marks a load in progress, so it is cleared as soon
		// as the reply is back.
		activity.flagA = false;
		// Removing the pending 101 stops a delayed dialog show from firing after the reply has
		// already arrived.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		// Set on every completion, whatever the outcome, so an empty list always shows this hint
		// once loading ends.
		activity.emptyText.setText("还没有场馆点评赶紧去\n评一下哦");
		try {
			ResultMessage<VenueEvaluateResponse> result = (ResultMessage<VenueEvaluateResponse>)resultObj;
			if (result == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
				// The adapter is refreshed on every branch, so the list redraws with whatever
				// evaluates holds even when the load failed.
				activity.commentAdapter.notifyDataSetChanged();
			} else if ("100200".equals(result.getCode()) && result.getData() != null) {
				VenueEvaluateResponse responseResult = result.getData();
				// The list reference is replaced, not merged, so entries from an earlier load are
				// dropped.
				activity.evaluates = responseResult.getVeList();
				activity.commentAdapter.notifyDataSetChanged();
			} else {
				CommonUtils.showToast(activity.context, result.getMessage());
				activity.commentAdapter.notifyDataSetChanged();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在执行前做一些事，如初始化
	 */
	@Override
	protected void onPreExecute() {
		activity.flagA = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context
					.getResources().getText(R.string.is_loading).toString());
			// Not cancelable, so the back key cannot dismiss it while the request runs.
			activity.dialog.setCancelable(false);
		}
		// 101：延时显示加载对话框的消息
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		// If the reply comes within 150 ms, onPostExecute removes this message and the dialog
		// never shows.
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
