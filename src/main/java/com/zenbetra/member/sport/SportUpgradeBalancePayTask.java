/*
 * Pays for the selected upgrade level from the account balance and, on success, opens
 * SportOkActivity naming that level. The amount comes from levels.get(levelIndex), while the goods
 * name and description still come from the card. Loading follows the other tasks' scheme:
 * requesting plus a message 101 delayed 150 ms that SportUpgradeHandler uses to show the dialog.
 * Both are cleared in onPostExecute before the dialog is dismissed.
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

class SportUpgradeBalancePayTask extends AsyncTask {

	final SportUpgradeActivity activity;

	SportUpgradeBalancePayTask(final SportUpgradeActivity activity) {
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
			if (users == null || users.size() == 0) {
				return obj;
			}
			// levelIndex must be a valid index into levels when the task runs;
			// SportUpgradeDialogClickListener sets it from the picked item.
			final User user = users.get(0);

			// 请求参数
			final JsonObject args = new JsonObject();
			args.addProperty("userId", user.getUserId());
			args.addProperty("number", "1");
			// A leading ¥ (U+00A5) is stripped from the level price, so "¥30" is sent as "30"; an
			// empty or null price is sent as it is.
			if (!TextUtils.isEmpty(activity.levels
					.get(activity.levelIndex).getPrice())
					&& activity.levels.get(
							activity.levelIndex)
							.getPrice().startsWith("\u00a5")) {
				args.addProperty(
						"amount",
						activity.levels.get(
								activity.levelIndex).getPrice()
								.substring(1));
			} else {
				args.addProperty("amount", activity.levels.get(
						activity.levelIndex).getPrice());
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
									new UpgradeBalancePayResultType(
											this).getType());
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
		// A null result gives a submit-error toast, a code other than 100200 shows the server
		// message, and anything else counts as success.
		final ResultMessage message = (ResultMessage) result;
		if (message == null) {
			CommonUtils.showToast(activity.context, R.string.submit_error);
		} else if (!"100200".equals(message.getCode())) {
			CommonUtils.showToast(activity.context, message.getMessage());
		} else{
			Intent intent = new Intent(activity.context, SportOkActivity.class);
			intent.putExtra("title", "升级成功");
			intent.putExtra("text", "恭喜你成功升级" + activity.levels.get(activity.levelIndex).getNcName());
			activity.context.startActivity(intent);
		}
	}

	@Override
	protected void onPreExecute() {
		activity.requesting = true;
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
