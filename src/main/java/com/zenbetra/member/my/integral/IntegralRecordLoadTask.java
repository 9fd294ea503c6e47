/*
 * Loads the points-detail records in two stages. onPreExecute first renders any cached JSON keyed
 * by the endpoint path plus the first stored user's id. It then sets dataLoaded and schedules
 * message 101, so the loading dialog appears after 150 ms. doInBackground posts the userId to
 * integration/integratioinRecord, caches the raw reply only on success and returns the parsed
 * result. onPostExecute clears the flag, cancels or dismisses the dialog and attaches the empty
 * view. It replaces recordInfo only on success.
 */
package com.zenbetra.member.my.integral;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.IntegralVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class IntegralRecordLoadTask extends AsyncTask {
	final IntegralListActivity activity;

	IntegralRecordLoadTask(IntegralListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// No network, or no stored user just below, returns null, and onPostExecute then keeps
		// what is on screen.
		if (!NetworkUtil.isNetworkAvailable(this.activity.context)) {
			return null;
		}
		List<User> userList = MyApplication.getDaoSession(this.activity.context).getUserDao()
				.loadAll();
		if (userList == null || userList.size() == 0) {
			return null;
		}
		User user = userList.get(0);
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("userId", user.getUserId());
		String json = HttpUtil.getInstance().postRequest(this.activity.context, "integration/integratioinRecord", requestParams,
				false);
		if (!TextUtils.isEmpty(json)) {
			try {
				ResultMessage<IntegralVo> resultMsg = (ResultMessage<IntegralVo>) JsonUtil.fromJson(json,
						new IntegralRecordResultType(this).getType());
				// Only a reply with code 100200 and data is cached, so a failure cannot overwrite
				// good cached data. The key must match the one read in onPreExecute.
				if (resultMsg != null && "100200".equals(resultMsg.getCode()) && resultMsg.getData() != null) {
					CacheStore.putCache(this.activity.context, "integration/integratioinRecord/"
							+ userList.get(0).getUserId(), json);
				}
				// Non-success replies are returned as well, and onPostExecute skips them.
				return resultMsg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Clearing dataLoaded keeps a pending message 101 from showing the dialog once loading is
		// over.
		this.activity.dataLoaded = false;
		if (this.activity.handler.hasMessages(101)) {
			this.activity.handler.removeMessages(101);
		}
		if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
			this.activity.dialog.dismiss();
		}
		// The empty view is attached only after the request, so the empty text cannot show while
		// loading.
		this.activity.listView.setEmptyView(this.activity.emptyText);
		ResultMessage<IntegralVo> resultMsg = (ResultMessage<IntegralVo>) result;
		// On failure no toast is shown, and cached data or the empty view remains.
		if (resultMsg != null && "100200".equals(resultMsg.getCode()) && resultMsg.getData() != null) {
			this.activity.recordInfo = resultMsg.getData();
			// The index resets to 0 so refreshList starts from the first entry of the new data,
			// and the date listener later checks its picks against the same data.
			this.activity.currentIndex = 0;
			this.activity.refreshList();
		}
	}

	@Override
	protected void onPreExecute() {
		// show the cached result before the request finishes
		List<User> userList = MyApplication.getDaoSession(this.activity.context).getUserDao()
				.loadAll();
		if (userList != null && userList.size() > 0) {
			// The key is built exactly as the key written in doInBackground.
			String json = CacheStore.getCache(this.activity.context, "integration/integratioinRecord/"
					+ userList.get(0).getUserId());
			if (json != null) {
				try {
					// Any exception here, including a null parse result, is caught and printed,
					// and the screen is left unchanged.
					ResultMessage<IntegralVo> resultMsg = (ResultMessage<IntegralVo>) JsonUtil.fromJson(json,
							new IntegralRecordCacheResultType(this).getType());
					this.activity.recordInfo = resultMsg.getData();
					this.activity.currentIndex = 0;
					this.activity.refreshList();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// dataLoaded is set before message 101 is posted, because the handler shows the dialog
		// only while this flag is true.
		this.activity.dataLoaded = true;
		if (this.activity.dialog == null) {
			this.activity.dialog = LoadingDialogs.create(this.activity.context, this.activity.context.getResources()
					.getText(R.string.loading_tip).toString());
			this.activity.dialog.setCancelable(false);
		}
		if (this.activity.handler.hasMessages(101)) {
			this.activity.handler.removeMessages(101);
		}
		// Removing an earlier 101 first keeps one pending show and restarts the 150 ms delay.
		this.activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
