/*
 * Fetches the expiring point records for the first stored user and shows them in
 * OutIntegralListActivity's list. It uses the same 150 ms delayed-dialog scheme as the other tasks
 * here, and the activity's visible flag tells OutIntegralHandler whether the request is still
 * running. The parsed list replaces activity.records, and the adapter is then told to redraw.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.IntegralRecord;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class ExpiresRecordTask extends AsyncTask<Object, Object, Object> {
	final OutIntegralListActivity activity;
	
	ExpiresRecordTask(OutIntegralListActivity activity) {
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
		
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		// With no stored user there is nothing to request, so the task ends with null.
		if(users == null || users.size() == 0) {
			return null;
		}
		
		User user = users.get(0);
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("userId", user.getUserId());
		String jsonText = HttpUtil.getInstance().postRequest(activity.context, "integration/integratioinExpiresRecord", requestParams, false);
		if(!TextUtils.isEmpty(jsonText)) {
			try {
				ResultMessage<List<IntegralRecord>> resultMessage = (ResultMessage<List<IntegralRecord>>)JsonUtil.fromJson(jsonText, new ExpiresRecordTypeToken(this).getType());
				return resultMessage;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// A lost network, an empty reply or a parse error all end up here as null.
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
		
		// Attaching the hint as the empty view here makes it appear whenever the list has no rows
		// after this load, including when the request failed.
		activity.listView.setEmptyView(activity.hintView);
		
		ResultMessage<List<IntegralRecord>> resultMessage = (ResultMessage<List<IntegralRecord>>)result;
		if(resultMessage != null && "100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
			// The adapter reads activity.records directly, so replacing the reference and calling
			// notifyDataSetChanged is enough to redraw. A failed reply, or one whose code is not
			// "100200", keeps the old records.
			activity.records = resultMessage.getData();
			activity.adapter.notifyDataSetChanged();
		}
	}
}
