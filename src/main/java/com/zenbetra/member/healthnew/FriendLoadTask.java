/*
 * Fetches the friend list off the main thread and hands it to FriendActivity. onPreExecute creates
 * the loading dialog once and schedules handler message 101 150 ms ahead; onPostExecute removes
 * that message if it is still pending and dismisses a showing dialog, so a load finishing within
 * 150 ms never delivers it. In between, doInBackground posts the first stored user's userId to
 * healthBank/getFriends and parses the reply, returning null on no network, no user, an empty
 * reply or a parse error.
 */
package com.zenbetra.member.healthnew;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.Friend;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

/**
 * Loads the user's friends: the people the user's health plans join him to (the supervisors he
 * chose, the users who chose him). Without a stored user nothing is sent.
 */
class FriendLoadTask extends AsyncTask {

	final FriendActivity activity;

	FriendLoadTask(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
			if (users == null || users.size() == 0)
				return null;
			JsonObject params = new JsonObject();
			// Only the first user returned by loadAll is used.
			params.addProperty("userId", users.get(0).getUserId());
			String json = HttpUtil.getInstance().postRequest(activity.context,
					"healthBank/getFriends", params, true);
			if (TextUtils.isEmpty(json))
				return null;
			try {
				return JsonUtil.fromJson(json, new FriendListType().getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		if (activity.dialog != null && activity.dialog.isShowing())
			activity.dialog.dismiss();
		ResultMessage<List<Friend>> pr = (ResultMessage<List<Friend>>) result;
		// Only a reply with code "100200" and non-null data replaces allFriends; otherwise the
		// previous list stays.
		if (pr != null && "100200".equals(pr.getCode()) && pr.getData() != null) {
			activity.allFriends = pr.getData();
			// Re-applying the current search text keeps the shown list in line with what is
			// already typed.
			activity.filterFriends(activity.searchBox.getText().toString());
		}
	}

	@Override
	protected void onPreExecute() {
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context,
					activity.context.getResources().getText(R.string.loading_message).toString());
			activity.dialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
