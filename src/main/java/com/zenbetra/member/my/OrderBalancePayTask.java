/*
 * Pays for the detail screen's order from the account balance in the background and reports the
 * outcome with a toast. onPreExecute marks the activity as requesting and schedules message 101.
 * doInBackground builds the request from the first stored user and the order's first item.
 * onPostExecute clears the flag, cancels any pending 101 and dismisses the loading dialog. The
 * activity's requesting flag, progressDialog and handler are shared with the order-submit task and
 * the handler.
 */
package com.zenbetra.member.my;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.MyFcOrder;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.math.BigDecimal;
import java.util.List;

class OrderBalancePayTask extends AsyncTask<Object, Integer, Object> {
	final OrderDetailActivity activity;
	
	OrderBalancePayTask(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Each failed precondition returns null, which onPostExecute reports as a network error.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(users == null || users.size() == 0) {
			return null;
		}
		User user = users.get(0);
		List<MyFcOrder> fcOrders = activity.order.getOrderList();
		if(fcOrders == null || fcOrders.size() == 0) {
			return null;
		}
		MyFcOrder fcOrder = fcOrders.get(0);
		// The amount is unit price times buy count in exact decimal, so "12.50" and "3" give
		// 37.50; both strings must be numeric.
		BigDecimal unitPrice = new BigDecimal(fcOrder.getUnitPrice().trim());
		int count = Integer.parseInt(fcOrder.getBuyCount());
		JsonObject params1 = new JsonObject();
		params1.addProperty("userId", user.getUserId());
		params1.addProperty("number", fcOrder.getBuyCount());
		params1.addProperty("amount", unitPrice.multiply(BigDecimal.valueOf(count)));
		params1.addProperty("goodsName", fcOrder.getFcName());
		params1.addProperty("des", fcOrder.getDescription());
		String result = HttpUtil.getInstance().postRequest(activity.context, "pay/orderBalancePay", params1, false);
		if(!TextUtils.isEmpty(result)) {
			try {
				ResultMessage msg = (ResultMessage) JsonUtil.fromJson(result, new BalancePayResultType(this).getType());
				return msg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.requesting = false;
		// Removing the pending 101 keeps the dialog from appearing after the request has already
		// finished.
		if(activity.handler.hasMessages(101)){
			activity.handler.removeMessages(101);
		}
		if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		ResultMessage msg = (ResultMessage)result;
		if(msg == null) {
			CommonUtils.showToast(activity.context, R.string.error_network);
			return;
		}
		// Only the code "100200" counts as success; any other code shows the server's own message.
		if(!"100200".equals(msg.getCode())) {
			CommonUtils.showToast(activity.context, msg.getMessage());
			return;
		}
		CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.toast_buy_success));
	}

	@Override
	protected void onPreExecute() {
		activity.requesting = true;
		if(activity.progressDialog == null){
			activity.progressDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.message_networking).toString());
			activity.progressDialog.setCancelable(false);
		}
		if(activity.handler.hasMessages(101)){
			activity.handler.removeMessages(101);
		}
		// The dialog appears only if the request is still running 150 ms later, when the handler
		// checks requesting.
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}
	
}
