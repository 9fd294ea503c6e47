/*
 * Checks the plan's return record with the server and opens the refund record screen when one
 * exists. onPreExecute sets dataLoaded, creates a non-cancelable loading dialog once and queues
 * message 101 after 150 ms. ReturnHandler turns that message into showing the dialog only while
 * dataLoaded is still true. doInBackground posts planId as hp_id to the return-plan endpoint and
 * parses the reply; onPostExecute clears the flag, cancels the message or dismisses the dialog,
 * and acts on the result.
 */
package com.zenbetra.member.healthnew;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.HealthReturn;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.sport.RefundRecordActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class RefundRecordTask extends AsyncTask<Object, Integer, Object>{
	
	final ReturnActivity activity;
	
	RefundRecordTask(ReturnActivity activity){
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		Object result = null;
		//检查网络是否连接
		boolean isNetAvalible = NetworkUtil.isNetworkAvailable(activity.context);
		if(isNetAvalible){

			JsonObject reqparam = new JsonObject();
			reqparam.addProperty("hp_id", activity.planId);
			// No network, an empty reply or a parse failure leaves the result null, which
			// onPostExecute reports with the common warning toast.
			String json = HttpUtil.getInstance().postRequest(activity.context,"healthBank/getReturnPlan", reqparam, false);
			if(!TextUtils.isEmpty(json)){
				try{
					result = (ResultMessage<HealthReturn>)JsonUtil.fromJson(json, new RefundRecordTypeToken(this).getType());
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}		
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		//不在提交中,可以再次提交
		activity.dataLoaded = false;
		//移除延时显示dialog
		if(activity.uiHandler.hasMessages(101)){
			activity.uiHandler.removeMessages(101);
		}
		//移除上次显示dialog
		if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
		
		ResultMessage<HealthReturn> resultMessage = (ResultMessage<HealthReturn>)result;
		if(resultMessage == null){
			CommonUtils.showToast(activity.context, R.string.common_warn_message);
		}
		else if("100200".equals(resultMessage.getCode()) && resultMessage.getData() !=null){		
			//进入退款记录
			Intent returnintent = new Intent(activity.context, RefundRecordActivity.class);
			// Needs code "100200" and non-null data; the data is only checked, and the new screen
			// gets no extras.
			activity.startActivity(returnintent);
			
		}else{
			// Any other code, or success without data, shows the server's own message.
			CommonUtils.showToast(activity.context, resultMessage.getMessage());
		}
	}

	@Override
	protected void onPreExecute() {
		//处于数据提交中...
		activity.dataLoaded = true;
		//创建加载提示框
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.createLoadingDialog(activity.context,  activity.context.getResources().getText(R.string.common_loading_message).toString());
			activity.loadingDialog.setCancelable(false);
		}
		//移除延时显示dialog
		if(activity.uiHandler.hasMessages(101)){
			activity.uiHandler.removeMessages(101);
		}
		
		//延时显示Dialog
		activity.uiHandler.sendEmptyMessageDelayed(101, 150);		
	}
	
	
}
