/*
 * Loads the plan's return details and hands them to the activity. It posts planId as hp_id to the
 * return-plan endpoint and shares the activity's dataLoaded flag, loading dialog and uiHandler
 * with RefundRecordTask. onPreExecute sets the flag and queues message 101 after 150 ms, so
 * ReturnHandler shows the dialog only for a slower request. onPostExecute clears the flag and
 * removes the message or the dialog.
 */
package com.zenbetra.member.healthnew;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.HealthReturn;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class ReturnPlanTask extends AsyncTask<Object, Integer, Object>{
	
final ReturnActivity activity;
	
	ReturnPlanTask(ReturnActivity activity){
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
			String json = HttpUtil.getInstance().postRequest(activity.context,"healthBank/getReturnPlan", reqparam, false);
			if(!TextUtils.isEmpty(json)){
				try{
					result = (ResultMessage<HealthReturn>)JsonUtil.fromJson(json, new ReturnPlanTypeToken(this).getType());
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}		
		// Null when there is no network, the reply is empty or parsing fails.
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
			// Success needs code "100200" and non-null data; the data goes to showReturnInfo,
			// while null gets the common warning and other replies the server's message.
			activity.showReturnInfo(resultMessage.getData());
		}else{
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
			// Removing a pending 101 first keeps one delayed show queued.
			activity.uiHandler.removeMessages(101);
		}
		
		//延时显示Dialog
		activity.uiHandler.sendEmptyMessageDelayed(101, 150);		
	}
	
	
}
