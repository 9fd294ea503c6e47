/*
 * Starts a weixin recharge. It sends the first stored user's id and the typed amount to the
 * recharge endpoint and, on success, hands the returned PayVo to RechargeActivity.sendPayRequest.
 * The visible flag and message 101 show the loading dialog only if the request takes longer than
 * 150 ms. The payment outcome arrives later through WeixinPayReceiver and message 102, not through
 * this task.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class RechargeTask extends AsyncTask<Object, Object, Object> {
	final RechargeActivity activity;
	
	RechargeTask(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		activity.visible = true;
		if(activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.is_loading).toString());
			activity.dialog.setCancelable(false);
		}
		if(activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		if(!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		
		// An empty amount ends the task with null, which onPostExecute reports as a submit error.
		if(TextUtils.isEmpty(activity.amountInput.getText())) {
			return null;
		}
		
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(users == null || users.size() == 0) {
			return null;
		}
		
		User user = users.get(0);
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("userId", user.getUserId());
		// The amount is sent as the field's text, with no parsing here.
		requestParams.addProperty("amount", activity.amountInput.getText());
		String jsonText = HttpUtil.getInstance().postRequest(activity.context, "pay/weixinRecharge", requestParams, false);
		if(!TextUtils.isEmpty(jsonText)) {
			try {
				ResultMessage<PayVo> resultMessage = (ResultMessage<PayVo>)JsonUtil.fromJson(jsonText, new RechargeTypeToken(this).getType());
				return resultMessage;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		activity.visible = false;
		if(activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if(activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		try {
			ResultMessage<PayVo> resultMessage = (ResultMessage<PayVo>)result;
			// Null covers no network, an empty amount, no stored user, an empty reply and a parse
			// error; each of these shows the same submit_error toast.
			if(resultMessage == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else if("100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
				// payVo is kept on the activity before sendPayRequest is called with it.
				activity.payVo = resultMessage.getData();
				activity.sendPayRequest(activity.payVo);
			} else {
				// Any other reply shows the message text the server returned.
				CommonUtils.showToast(activity.context, resultMessage.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
