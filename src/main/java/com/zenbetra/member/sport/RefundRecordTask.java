/*
 * Loads the stored user's refund records for RefundRecordActivity. onPreExecute sets isLoading,
 * schedules the delayed dialog check and shows any cached records at once; doInBackground posts
 * the user id and caches a successful reply; onPostExecute clears the loading state and replaces
 * the list on success. Both paths write activity.refundRecords and notify activity.adapter, so
 * cached rows stay visible until fresh ones arrive.
 */
package com.zenbetra.member.sport;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.NcRefundRecord;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class RefundRecordTask extends AsyncTask{
	final RefundRecordActivity activity;

	RefundRecordTask(RefundRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage resultMessage = null;

		// No network or no stored user returns null, which onPostExecute reports with the generic
		// request-error toast.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (userList == null || userList.size() == 0) {
			return null;
		}
		User user = userList.get(0);
		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("userId", user.getUserId());
		String json = HttpUtil.getInstance().postRequest(activity.context, "noWorries/ncRefundRecord", requestParams, false);
		if (!TextUtils.isEmpty(json)) {
			try {
				resultMessage = (ResultMessage) JsonUtil.fromJson(json, new RefundRecordListToken(this).getType());
				// Only a reply with code "100200" and non-null data is cached, keyed by user id so
				// a later run's onPreExecute finds it.
				if (resultMessage != null && "100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
					CacheStore.putCache(activity.context, "noWorries/ncRefundRecord/" + userList.get(0).getUserId(), json);
				}
				// Any parsed reply is returned, failure codes included, so onPostExecute can show
				// the server's own message; a parse exception ends in null.
				return resultMessage;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object object) {
		// isLoading is cleared and message 101 removed first, so the handler cannot open the
		// dialog after the load ends; a dialog already up is dismissed.
		activity.isLoading = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		try {
			ResultMessage<List<NcRefundRecord>> resultMessage = (ResultMessage<List<NcRefundRecord>>) object;
			if (resultMessage == null) {
				CommonUtils.showToast(activity.context, R.string.net_request_error);
				activity.adapter.notifyDataSetChanged();
			} else if ("100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
				activity.refundRecords = resultMessage.getData();
				activity.adapter.notifyDataSetChanged();
			} else {
				CommonUtils.showToast(activity.context, resultMessage.getMessage());
				activity.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		// Must be set before message 101 fires, since the handler only shows the dialog while it
		// is true.
		activity.isLoading = true;
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.dialog_loading).toString());
			activity.loadingDialog.setCancelable(false);
		}
		// Removing any pending 101 leaves exactly one delayed check queued, 150 ms from now.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
		
		List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (userList != null && userList.size() > 0) {
			// A cache hit fills the list before the request runs; if parsing fails or yields null,
			// the exception is only logged and the list is left as it was.
			String json = CacheStore.getCache(activity.context, "noWorries/ncRefundRecord/" + userList.get(0).getUserId());
			if (json != null) {
				try {
					ResultMessage<List<NcRefundRecord>> resultMessage = (ResultMessage<List<NcRefundRecord>>) JsonUtil.fromJson(json, new RefundRecordListToken2(this).getType());
					activity.refundRecords = resultMessage.getData();
					activity.adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
