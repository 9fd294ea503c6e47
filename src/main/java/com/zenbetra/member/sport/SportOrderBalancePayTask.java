/*
 * Pays for the activity's card from the account balance and, on success, opens SportOkActivity.
 * onPreExecute marks the activity as requesting and posts message 101 after 150 ms, which
 * SportOrderHandler turns into showing the loading dialog. onPostExecute clears both before
 * reading the result, so a reply within 150 ms never shows the dialog. The request is built from
 * the first stored user and the card.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.R;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.google.gson.JsonObject;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class SportOrderBalancePayTask extends AsyncTask {

	final SportOrderActivity activity;

	SportOrderBalancePayTask(final SportOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage obj = null;
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			final List<User> users = MyApplication
					.getDaoSession(activity.context).getUserDao()
					.loadAll();
			// With no stored user or no card, null is returned and onPostExecute shows the
			// submit-error toast.
			if (users == null || users.size() == 0) {
				return obj;
			}
			if (activity.card == null) {
				return obj;
			}
			final User user = users.get(0);

			final JsonObject args = new JsonObject();
			args.addProperty("userId", user.getUserId());
			args.addProperty("number", "1");
			// A leading ¥ (U+00A5) is stripped from the price, so "¥99" is sent as "99"; any other
			// value, empty or null included, is sent unchanged.
			if (!TextUtils.isEmpty(activity.card.getNcPrice())
					&& activity.card.getNcPrice().startsWith("\u00a5")) {
				args.addProperty("amount", activity.card
						.getNcPrice().substring(1));
			} else {
				args.addProperty("amount", activity.card.getNcPrice());
			}
			args.addProperty("goodsName", activity.card.getNcName());
			args.addProperty("des", activity.card.getDes());
			
			final String res = HttpUtil.getInstance()
					.postRequest(activity.context, "pay/orderBalancePay",
							args, false);
			if (!TextUtils.isEmpty(res)) {
				try {
					obj = (ResultMessage) JsonUtil
							.fromJson(
									res,
									new BalancePayResultType(this).getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}

	@Override
	protected void onPostExecute(Object result) {
		// requesting is cleared before the pending 101 is removed, so a 101 that is already being
		// dispatched sees false and does not show the dialog.
		activity.requesting = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		final ResultMessage message = (ResultMessage) result;
		if (message == null) {
			CommonUtils.showToast(activity.context, R.string.submit_error);
		} else if (!"100200".equals(message.getCode())) {
			CommonUtils.showToast(activity.context, message.getMessage());
		} else{
			Intent intent = new Intent(activity.context, SportOkActivity.class);
			intent.putExtra("title", "购买成功");
			intent.putExtra("text", "恭喜你成功购买" + activity.card.getNcName());
			activity.context.startActivity(intent);
		}
	}

	@Override
	protected void onPreExecute() {
		activity.requesting = true;
		// The dialog is built once per activity and reused by later tasks; back press does not
		// close it, so only code dismisses it.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.is_loading)
					.toString());
			activity.loadingDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

}
