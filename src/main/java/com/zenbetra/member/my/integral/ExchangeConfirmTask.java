/*
 * Submits an exchange of points for goods and reports the outcome. onPreExecute sets loading,
 * builds the loading dialog once and schedules message 101 for 150 ms later, so the dialog appears
 * only if the request is still running then. doInBackground posts the first stored user's id, the
 * quantity and the goods id to integration/confirmExchange and parses the reply. onPostExecute
 * clears the flag and any pending message and dismisses the dialog. It then opens OkActivity when
 * the reply is a success and otherwise shows a toast.
 */
package com.zenbetra.member.my.integral;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class ExchangeConfirmTask extends AsyncTask {
	final IntegralIntegralExcCmfActivity activity;
	ExchangeConfirmTask(IntegralIntegralExcCmfActivity activity){
		this.activity = activity;
	}
	@Override
	protected Object doInBackground(Object... params) {
		// No network, no stored user, an empty reply or a parse exception all end as null, which
		// onPostExecute shows as the network-failure toast.
		if(!NetworkUtil.isNetworkAvailable(this.activity.context)){
			return null;
		}
		List<User> userList = MyApplication.getDaoSession(this.activity.context).getUserDao().loadAll();
		if(userList == null || userList.size() == 0){
			return null;
		}
		// Only the first row of the user table supplies the userId.
		User user = userList.get(0);
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("userId", user.getUserId());
		// The quantity is sent as text, so num 3 is sent as "3".
		requestParams.addProperty("count", activity.num + "");
		requestParams.addProperty("egId", activity.goods.getEgId());
		String json = HttpUtil.getInstance()
				.postRequest(this.activity.context, "integration/confirmExchange", requestParams, false);
		if(!TextUtils.isEmpty(json)){
			try {
				// The type token supplies the Type, and the cast recovers ResultMessage. Any
				// exception here is printed and falls through to return null.
				ResultMessage resultMsg = (ResultMessage) JsonUtil.fromJson(json, new ExchangeConfirmResultType(this).getType());
				return resultMsg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	@Override
	protected void onPostExecute(Object result) {
		// Clearing loading and removing message 101 stops a pending show from firing after the
		// result arrives. A reply within 150 ms therefore never shows the dialog.
		this.activity.loading = false;
		if(this.activity.handler.hasMessages(101)){
			this.activity.handler.removeMessages(101);
		}
		if(this.activity.dialog != null && this.activity.dialog.isShowing()){
			this.activity.dialog.dismiss();
		}
		// There are three outcomes. Null shows the network-failure string. Code 100200 with
		// non-null data opens the success screen. Anything else, including 100200 with null data,
		// toasts the server's message.
		ResultMessage resultMsg = (ResultMessage) result;
		if(resultMsg == null){
			CommonUtils.showToast(this.activity.context, R.string.network_fail);
		}else if("100200".equals(resultMsg.getCode()) && resultMsg.getData() != null){
			// The success screen receives a title and a text extra.
			Intent intent = new Intent(this.activity.context, OkActivity.class);
			intent.putExtra("title", "积分兑换");
			intent.putExtra("text", "积分兑换成功");
			activity.context.startActivity(intent);
		}else{
			CommonUtils.showToast(this.activity.context, resultMsg.getMessage());
		}
	}
	@Override
	protected void onPreExecute() {
		// loading must be true before message 101 fires, because the handler shows the dialog only
		// while this flag holds.
		this.activity.loading = true;
		// The dialog is created on the first run and reused after that. Making it non-cancelable
		// keeps the back key from closing it.
		if(this.activity.dialog == null){
			this.activity.dialog = LoadingDialogs.create(this.activity.context, this.activity.context.getResources().getText(R.string.loading_tip).toString());
			this.activity.dialog.setCancelable(false);
		}
		// Dropping any earlier 101 keeps at most one pending show, and the 150 ms delay restarts
		// from this run.
		if(this.activity.handler.hasMessages(101)){
			this.activity.handler.removeMessages(101);
		}
		this.activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
