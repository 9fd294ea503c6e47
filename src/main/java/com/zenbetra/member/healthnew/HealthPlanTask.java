/*
 * Loads the user's current health plan and then opens HealthPlanActivity. onPreExecute marks the
 * activity as loading, creates a non-cancelable loading dialog once and queues message 101 after
 * 150 ms. doInBackground posts the first cached user's id and parses the reply. onPostExecute
 * clears the flag, cancels the message or dismisses the dialog, and starts the plan screen. The
 * handler shows the dialog only while loading is true, so a reply within 150 ms shows none.
 */
package com.zenbetra.member.healthnew;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.HealthPlanResult1;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.io.Serializable;
import java.util.List;

class HealthPlanTask extends AsyncTask<Object, Integer, Object>{
	
	final HealthMainActivity activity;
	
	HealthPlanTask(HealthMainActivity activity){
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		Object result = null;
		//检查网络是否连接
		boolean isNetAvalible = NetworkUtil.isNetworkAvailable(activity.context);
		if(isNetAvalible){
			//取本地缓存的用户数据
			List<User> users= MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
			//如果用户Dao不为空,缓存已存在,加载
			if(users != null && users.size() != 0){
				
				// Only the first cached user is used; with no network or no cached user the result
				// stays null.
				JsonObject reqparam = new JsonObject();
				reqparam.addProperty("userId", users.get(0).getUserId());
				String json = HttpUtil.getInstance().postRequest(activity.context,"healthBank/getOnePlanProjectsHDatesByUserId", reqparam, false);
				if(!TextUtils.isEmpty(json)){
					try{
						// A parse failure is only printed, leaving null for onPostExecute.
						result = (ResultMessage<HealthPlanResult1>)JsonUtil.fromJson(json, new HealthPlanTypeToken(this).getType());
					}catch(Exception e){
						e.printStackTrace();
					}
				}		
			}
		}		
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		//不在提交中,可以再次提交
		activity.loading = false;
		//移除延时显示dialog
		if(activity.handler.hasMessages(101)){
			activity.handler.removeMessages(101);
		}
		//移除上次显示dialog
		if(activity.dialog != null && activity.dialog.isShowing()){
			activity.dialog.dismiss();
		}
		
		ResultMessage<HealthPlanResult1> resultMessage = (ResultMessage<HealthPlanResult1>)result;
		Intent healthplanintent = new Intent(activity.context, HealthPlanActivity.class);
		// The plan is passed as the vo extra only when its status is "0"; for any other status or
		// a null result the screen opens with no extra.
		if(resultMessage != null && resultMessage.getData() != null && resultMessage.getData().getHealthPlan() != null &&  "0".equals(resultMessage.getData().getHealthPlan().getStatus())){    
			healthplanintent.putExtra("vo", (Serializable) resultMessage.getData());
		}
		activity.startActivity(healthplanintent);

	}

	@Override
	protected void onPreExecute() {
		//处于数据提交中...
		activity.loading = true;
		//创建加载提示框
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.createLoadingDialog(activity.context,  activity.context.getResources().getText(R.string.common_loading_message).toString());
			activity.dialog.setCancelable(false);
		}
		//移除延时显示dialog
		if(activity.handler.hasMessages(101)){
			// Drops a 101 still pending from an earlier run, so just one delayed show is queued.
			activity.handler.removeMessages(101);
		}
		
		//延时显示Dialog
		activity.handler.sendEmptyMessageDelayed(101, 150);		
	}
	
	
}
