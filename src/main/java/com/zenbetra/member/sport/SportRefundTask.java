/*
 * Submits a refund of the card's balance and, on success, closes the refund screen and opens
 * RefundRecordActivity. onPreExecute sets requesting and posts message 101 after 150 ms, so
 * SportRefundHandler shows the loading dialog only for slower replies. onPostExecute clears the
 * flag, drops the message and dismisses the dialog before it reads the result. No stored user is
 * needed; only the card's nbId and balance are sent.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.R;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.msg.ResultMessage;
import com.google.gson.JsonObject;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

class SportRefundTask extends AsyncTask {

	final SportRefundActivity activity;

	SportRefundTask(final SportRefundActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
	    ResultMessage obj = null;
		// With no network, an empty reply or a parse error the task returns null, which is
		// reported as a submit error.
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			// 请求参数
			final JsonObject args = new JsonObject();
			args.addProperty("nbId", activity.card.getNbId());
			args.addProperty("balance", activity.card.getBalance());
			final String res = HttpUtil.getInstance().postRequest(
					activity.context, "noWorries/ncRefund", args, true);
			if (!TextUtils.isEmpty(res)) {
				try {
					obj = (ResultMessage) JsonUtil.fromJson(
							res, new SportRefundResultType(this).getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.requesting = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		try {
			final ResultMessage message = (ResultMessage) result;
			if (message == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else if (!"100200".equals(message.getCode())) {
				CommonUtils.showToast(activity.context, message
						.getMessage());
			} else {
				CommonUtils.showToast(activity.context, R.string.submit_ok);
				//退款成功，跳转到退款记录界面
				activity.finish();
				Intent intent = new Intent(activity.context, RefundRecordActivity.class);
				activity.context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.requesting = true;
		if (activity.loadingDialog == null) {
			activity.loadingDialog = com.fenveto.view.LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.is_loading)
					.toString());
			activity.loadingDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

}
