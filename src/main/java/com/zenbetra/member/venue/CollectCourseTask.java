/*
 * Sends a collect request for the activity's course in the background and updates the collect
 * button icon from the reply. doInBackground returns null when there is no network, no course or
 * no stored user. Otherwise it posts the course id and the first stored user's id and parses the
 * reply with CollectResponseToken. onPostExecute checks again for a stored user, then turns a null
 * result, a success code with data, or any other code into an error toast, an icon change or the
 * server's message.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.CollectResponse;
import com.zenbetra.member.msg.ResultMessage;
import com.google.gson.JsonObject;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

/**
 * 异步收藏操作
 *
 */
class CollectCourseTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Activity whose context, course and collectButton this task reads and updates.
	 */
	final CourseDetailActivity activity;

	CollectCourseTask(CourseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... args) {

		ResultMessage<CollectResponse> result = null;
		// 无网络或无课程时直接返回
		if (!NetworkUtil.isNetworkAvailable(activity.context)
				|| activity.course == null) {
			return null;
		}
		// The first row of the user table is used as the current user; with no row nothing is
		// sent.
		List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (userList == null || userList.size() == 0) {
			return null;
		}
		
		// 请求参数
		JsonObject params = new JsonObject();
		params.addProperty("collectId", activity.course.getCourseId());
		params.addProperty("collectType", "3");
		params.addProperty("userId", userList.get(0).getUserId());
		// 发送请求
		String response = HttpUtil.getInstance().postRequest(activity.context,
				"collect/doCollect", params, false);
		if (!TextUtils.isEmpty(response)) {
			try {
				// A parse failure is only logged and leaves result null, so onPostExecute shows
				// the generic error toast.
				result = JsonUtil.fromJson(response, new CollectResponseToken().getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object resultObj) {
		// Queried again here so that a missing user gets the login toast instead of the generic
		// error that a null result would give.
		List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (userList == null || userList.size() == 0) {
			CommonUtils.showToast(activity.context, "您还未登录，不能收藏");
			return;
		}
		try {
			ResultMessage<CollectResponse> result = (ResultMessage<CollectResponse>)resultObj;
			if (result == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else if ("100200".equals(result.getCode()) && result.getData() != null) {
				CollectResponse responseResult = result.getData();
				// A collect flag of "1" sets the favorite1 icon; any other value, including null,
				// sets the favorite icon.
				if ("1".equals(responseResult.getCollectFlg())) {
					activity.collectButton.setImageResource(R.drawable.favorite1);
				} else {
					activity.collectButton.setImageResource(R.drawable.favorite);
				}
			} else {
				CommonUtils.showToast(activity.context, result.getMessage());
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
	}
}
