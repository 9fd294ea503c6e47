/*
 * Fetches the exchange goods data and binds it to the exchange screen. onPreExecute sets loading,
 * creates the non-cancelable dialog once and schedules message 101 for 150 ms later.
 * doInBackground posts to integration/integratioinExchange and parses the reply. onPostExecute
 * clears the flag and the pending message and dismisses the dialog. It then either binds the goods
 * or shows a toast.
 */
package com.zenbetra.member.my.integral;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.IntegralGoodsVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class IntegralExchangeLoadTask extends AsyncTask {
	final IntegralIntegralExcActivity activity;
	IntegralExchangeLoadTask(IntegralIntegralExcActivity activity){
		this.activity = activity;
	}
	@Override
	protected Object doInBackground(Object... params) {
		if(!NetworkUtil.isNetworkAvailable(this.activity.context)){
			return null;
		}
		// The request carries null parameters and does not read the user table, and nothing is
		// cached.
		String json = HttpUtil.getInstance()
				.postRequest(this.activity.context, "integration/integratioinExchange", null, false);
		if(!TextUtils.isEmpty(json)){
			try {
				ResultMessage<IntegralGoodsVo> resultMsg = (ResultMessage<IntegralGoodsVo>) JsonUtil.fromJson(json, new IntegralExchangeResultType(this).getType());
				return resultMsg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	@Override
	protected void onPostExecute(Object result) {
		// Clearing loading first means a message 101 that is already being handled will not show
		// the dialog.
		this.activity.loading = false;
		if(this.activity.handler.hasMessages(101)){
			this.activity.handler.removeMessages(101);
		}
		if(this.activity.dialog != null && this.activity.dialog.isShowing()){
			this.activity.dialog.dismiss();
		}
		ResultMessage<IntegralGoodsVo> resultMsg = (ResultMessage<IntegralGoodsVo>) result;
		// Null covers no network, an empty reply or a parse exception. A non-100200 code, or
		// 100200 with null data, toasts the server's message instead.
		if(resultMsg == null){
			CommonUtils.showToast(this.activity.context, R.string.network_fail);
		}else if("100200".equals(resultMsg.getCode()) && resultMsg.getData() != null){
			// The goods are stored on the activity before bindGoods is called.
			this.activity.goods = resultMsg.getData();
			this.activity.bindGoods();
		}else{
			CommonUtils.showToast(this.activity.context, resultMsg.getMessage());
		}
	}
	@Override
	protected void onPreExecute() {
		// loading must be true before message 101 fires, because the handler checks it.
		this.activity.loading = true;
		if(this.activity.dialog == null){
			this.activity.dialog = LoadingDialogs.create(this.activity.context, this.activity.context.getResources().getText(R.string.loading_tip).toString());
			this.activity.dialog.setCancelable(false);
		}
		if(this.activity.handler.hasMessages(101)){
			this.activity.handler.removeMessages(101);
		}
		// At most one delayed show is pending, and the dialog appears only if the request is still
		// running after 150 ms.
		this.activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
