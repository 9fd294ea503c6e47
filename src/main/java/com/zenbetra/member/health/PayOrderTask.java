/*
 * Creates a business order for the plan that PayPlanDetailLoadTask has loaded; that task starts
 * this one only after healthDetail is set. It posts the first stored user's id, the plan's goods
 * name, description, product type and id, and the sum of selfAmount and fundAmount to
 * businessOrder/businessOrder. On code 100200 with data it keeps the reply as activity.payVo. As
 * with the other pay tasks, paying and message 101 are set before the request and cleared after
 * it.
 */
package com.zenbetra.member.health;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class PayOrderTask extends AsyncTask<Object, Integer, Object> {

	final PayActivity activity;

	PayOrderTask(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ResultMessage<PayVo> doInBackground(Object... params) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			// The user comes from the local DAO. With no stored user the task returns null before
			// any request is made, which gives the same server-failure toast as a network error.
			List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
			if (users == null || users.size() == 0) {
				return null;
			}
			// Only the first stored user row is used.
			User user = users.get(0);
			JsonObject rparams = new JsonObject();
			rparams.addProperty("userId", user.getUserId());
			// number and payment are always sent as the fixed string "1".
			rparams.addProperty("number", "1");
			// The two amounts are added and boxed as a Float: for example, 30 and 70 send 100.0.
			rparams.addProperty("amount", Float.valueOf(activity.selfAmount + activity.fundAmount));
			rparams.addProperty("payment", "1");
			// healthDetail must be non-null here; PayPlanDetailLoadTask sets it before it starts
			// this task.
			rparams.addProperty("goodsName", activity.healthDetail.getGoodsName());
			rparams.addProperty("des", activity.healthDetail.getDes());
			rparams.addProperty("productType", activity.healthDetail.getProductType());
			rparams.addProperty("businessId", activity.healthPlanId);

			String jsonStr = HttpUtil.getInstance().postRequest(activity.context,
					"businessOrder/businessOrder", rparams, false);
			if (!TextUtils.isEmpty(jsonStr)) {
				try {
					return JsonUtil.fromJson(jsonStr,
							new PayOrderTypeToken(this).getType());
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
		activity.paying = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		try {
			ResultMessage<PayVo> resultMsg = (ResultMessage<PayVo>) result;
			if (resultMsg == null) {
				CommonUtils.showToast(activity.context,
						R.string.server_access_failed);
			} else if ("100200".equals(resultMsg.getCode())
					&& resultMsg.getData() != null) {
				// This only stores the order; no payment is started from this method.
				activity.payVo = (PayVo) resultMsg.getData();
			} else {
				// A non-success code, or a success with null data, shows the server's message.
				CommonUtils.showToast(activity.context, resultMsg.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.paying = true;
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.createDialog(activity.context, activity.context
					.getResources().getText(R.string.progress_message_loading)
					.toString());
			activity.progressDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}

}
