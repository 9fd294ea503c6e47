/*
 * Fetches the user's sign-in record in the background and marks those dates on the record screen's
 * calendar. onPreExecute sets the activity's loadingFlag and queues a delayed dialog message.
 * doInBackground posts the first stored user's id and parses a list of date strings. onPostExecute
 * clears the flag, cancels or dismisses the dialog and rebuilds markedDays from the reply.
 */
package com.zenbetra.member.sign;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.DateJsonUtil;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

class RecordLoadTask extends AsyncTask {

	final SignRecordActivity activity;


	RecordLoadTask(SignRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// SignRecordHandler shows the dialog only while this flag is true.
		activity.loadingFlag = true;
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.action_loading)
					.toString());
			activity.progressDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(SignRecordActivity.LOADING_DIALOG)) {
			activity.handler.removeMessages(SignRecordActivity.LOADING_DIALOG);
		}
		// The dialog shows only if the task runs longer than 150 ms; a quicker finish removes the
		// pending message in onPostExecute first.
		activity.handler.sendEmptyMessageDelayed(SignRecordActivity.LOADING_DIALOG, 150);
	}

	@Override
	protected Object doInBackground(Object... params) {

		// No network, no stored user, an empty reply or a parse error all return null, and
		// onPostExecute then shows the no-data toast.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}

		List<User> list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(list == null || list.size() == 0){
			return null;
		}

		JsonObject parmas = new JsonObject();
		// Only the first user returned by the DAO is sent.
		parmas.addProperty("userId", list.get(0).getUserId());

		String responseStr = HttpUtil.getInstance().postRequest(activity.context, "integration/signRecord", parmas, false);
		if (!TextUtils.isEmpty(responseStr)) {
			try {
				ResultMessage<List<String>> resMsg = (ResultMessage<List<String>>) DateJsonUtil.fromJsonDate(responseStr,
						new RecordTypeToken(this).getType());
				return resMsg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object object) {
		activity.loadingFlag = false;
		if (activity.handler.hasMessages(SignRecordActivity.LOADING_DIALOG)) {
			activity.handler.removeMessages(SignRecordActivity.LOADING_DIALOG);
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		ResultMessage<List<String>> result = (ResultMessage<List<String>>)object;
		if (result == null) {
			CommonUtils.showToast(activity.context, R.string.no_data);
		} else if ("100200".equals(result.getCode()) && result.getData() != null) {
			List<String> calendarList = result.getData();
			if(activity.markedDays == null){
				activity.markedDays = new HashMap<String, Integer>();
			}
			// Each returned string becomes a key with value 1, replacing all earlier marks; a
			// repeated date collapses into one key.
			activity.markedDays.clear();
			for(String ca : calendarList){
				activity.markedDays.put(ca, 1);
			}
			// Uses the same start and scroll target as SignRecordActivity.onCreate: twelve months
			// before now, then position 12.
			Calendar calendar = Calendar.getInstance();
		    calendar.add(Calendar.MONTH, -12);
			activity.dayPicker.markDays(activity.markedDays,0,calendar.getTimeInMillis());
			activity.dayPicker.scrollToPosition(12);
		} else {
			CommonUtils.showToast(activity.context, result.getMessage());
		}

	}

}
