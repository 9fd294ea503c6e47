/*
 * Creates a business order for the selected upgrade level and passes the returned PayVo to the
 * activity's startWxPay. The amount comes from levels.get(levelIndex). Product details come from
 * the card, whose nbId is nested under businessData. onPreExecute and onPostExecute manage
 * requesting, message 101 and the loading dialog as the other tasks do, so SportUpgradeHandler
 * shows the dialog only when the reply takes over 150 ms.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;
import com.google.gson.JsonObject;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class SportUpgradePayTask extends AsyncTask {

	final SportUpgradeActivity activity;

	SportUpgradePayTask(final SportUpgradeActivity activity) {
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
			// Only the first stored user is sent; with none, null is returned and a submit-error
			// toast follows.
			final User user = users.get(0);

			// 请求参数
			final JsonObject args = new JsonObject();
			args.addProperty("userId", user.getUserId());
			args.addProperty("number", "1");
			// A leading ¥ (U+00A5) is removed from the level price, so "¥88" goes out as "88";
			// other values pass unchanged.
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
			args.addProperty("payment", "1");
			args.addProperty("goodsName", activity.card.getNcName());
			args.addProperty("des", activity.card.getDes());
			args.addProperty("productType", activity.card.getProductType());
			args.addProperty("businessId", activity.card.getNcId());
			// The card's nbId travels inside a nested businessData object rather than as a
			// top-level field.
			final JsonObject ncInfo = new JsonObject();
			ncInfo.addProperty("nbId", activity.card.getNbId());
			args.add("businessData", ncInfo);
			
			final String res = HttpUtil.getInstance().postRequest(
					activity.context,
					"businessOrder/businessOrder", args, false);
			if (!TextUtils.isEmpty(res)) {
				try {
					obj = (ResultMessage) JsonUtil
							.fromJson(
									res,
									new SportUpgradePayResultType(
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
		try {
			final ResultMessage message = (ResultMessage) result;
			if (message == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else if (!"100200".equals(message.getCode())
					|| message.getData() == null) {
				CommonUtils.showToast(activity.context, "提示："
						+ message.getMessage());
			} else {
				// The PayVo is stored on the activity before payment starts; exceptions from
				// startWxPay are caught and printed below.
				activity.payVo = (PayVo) message.getData();
				activity.startWxPay(activity.payVo);
			}
		} catch (Exception e) {
			e.printStackTrace();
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
