/*
 * Sends a reminder for a plan by posting hpId as hp_id and remindText as msg to the remind
 * endpoint. onPreExecute sets isSubmitting, creates a non-cancelable loading dialog once and
 * queues message 101 after 150 ms. onPostExecute clears the flag, cancels that message or
 * dismisses the dialog, and shows a toast for the outcome.
 */
package com.zenbetra.member.healthnew;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

//发送通知提醒
class RemindProjectTask extends AsyncTask<Object, Integer, Object>{
	
final RemindActivity activity;
	
	RemindProjectTask(RemindActivity activity){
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
			reqparam.addProperty("hp_id", activity.hpId);
			reqparam.addProperty("msg", activity.remindText);
			String json = HttpUtil.getInstance().postRequest(activity.context,"healthBank/remindProject", reqparam, false);
			if(!TextUtils.isEmpty(json)){
				try{
					// The reply is parsed as a raw ResultMessage through RemindProjectTypeToken;
					// failures are only printed and leave null.
					result = (ResultMessage<Object>)JsonUtil.fromJson(json, new RemindProjectTypeToken(this).getType());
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
		activity.isSubmitting = false;
		//移除延时显示dialog
		if(activity.handler.hasMessages(101)){
			activity.handler.removeMessages(101);
		}
		//移除上次显示dialog
		if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
		
		ResultMessage<Object> resultMessage = (ResultMessage<Object>)result;
		// Null covers no network, an empty reply and a parse failure, all shown as the common
		// warning.
		if(resultMessage == null){
			CommonUtils.showToast(activity.context, R.string.common_warn_message);
		}
		else if("100200".equals(resultMessage.getCode()) && resultMessage.getData() !=null){		
			//提醒成功！
			CommonUtils.showToast(activity.context, "提醒成功！");
		}else{
			// Success needs code "100200" and non-null data; otherwise the server's own message is
			// shown.
			CommonUtils.showToast(activity.context, resultMessage.getMessage());
		}
	}

	@Override
	protected void onPreExecute() {
		//处于数据提交中...
		activity.isSubmitting = true;
		//创建加载提示框
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.createLoadingDialog(activity.context,  activity.context.getResources().getText(R.string.common_loading_message).toString());
			activity.loadingDialog.setCancelable(false);
		}
		//移除延时显示dialog
		if(activity.handler.hasMessages(101)){
			// Clears any 101 left from an earlier run, so only one delayed show is pending.
			activity.handler.removeMessages(101);
		}
		
		//延时显示Dialog
		activity.handler.sendEmptyMessageDelayed(101, 150);		
	}
	
	
}
