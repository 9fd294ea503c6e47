/*
 * Submits the detail screen's order to the server and, when the server returns payment data,
 * starts payment through activity.startWeixinPay. The request is built from the first stored user
 * and the order's first item. It also sends payment "1", the product type, and the item's id as
 * businessId. The loading dialog, requesting flag and message 101 are handled the same way as in
 * the balance-pay task.
 */
package com.zenbetra.member.my;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.MyFcOrder;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.math.BigDecimal;
import java.util.List;

class OrderSubmitTask extends AsyncTask<Object, Integer, Object> {
	final OrderDetailActivity activity;
	
	OrderSubmitTask(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Returning null for no network, no stored user or no items makes onPostExecute show the
		// network-error toast.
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
		// The amount is unit price times buy count, so "8.00" and "2" give 16.00; both strings
		// must be numeric.
		BigDecimal unitPrice = new BigDecimal(fcOrder.getUnitPrice().trim());
		int count = Integer.parseInt(fcOrder.getBuyCount());
		JsonObject params1 = new JsonObject();
		params1.addProperty("userId", user.getUserId());
		params1.addProperty("number", fcOrder.getBuyCount());
		params1.addProperty("amount", unitPrice.multiply(BigDecimal.valueOf(count)));
		params1.addProperty("payment", "1");
		params1.addProperty("goodsName", fcOrder.getFcName());
		params1.addProperty("des", fcOrder.getDescription());
		params1.addProperty("productType", fcOrder.getProductType());
		params1.addProperty("businessId", fcOrder.getFcId());
		String result = HttpUtil.getInstance().postRequest(activity.context, "businessOrder/businessOrder", params1, false);
		if(!TextUtils.isEmpty(result)) {
			try {
				// SubmitResultType keeps the PayVo type argument, so the parsed data is typed as
				// PayVo.
				ResultMessage<PayVo> msg = (ResultMessage<PayVo>) JsonUtil.fromJson(result, new SubmitResultType(this).getType());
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
		// Cancelling the pending 101 stops the delayed dialog from appearing once the result is
		// in.
		if(activity.handler.hasMessages(101)){
			activity.handler.removeMessages(101);
		}
		if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		try {
			ResultMessage<PayVo> msg = (ResultMessage<PayVo>)result;
			if(msg == null) {
				CommonUtils.showToast(activity.context, R.string.error_network);
				return;
			}
			// Success needs code "100200" and a non-null data payload; otherwise the server
			// message is shown after a "提示：" prefix.
			if(!"100200".equals(msg.getCode()) || msg.getData() == null) {
				CommonUtils.showToast(activity.context, "提示："+msg.getMessage());
				return;
			}
			// payVo is kept on the activity before payment starts, so it stays available after
			// this task ends.
			activity.payVo = msg.getData();
			activity.startWeixinPay(activity.payVo);
		} catch (Exception e) {
			e.printStackTrace();
		}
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
		// The dialog appears only if the request still runs after 150 ms, when the handler checks
		// requesting.
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}
	
}
