/*
 * Loads the details of the activity's course, showing cached details first and then the server's
 * reply. onPreExecute binds any cached reply when a user is stored, sets isLoading, builds the
 * dialog once and schedules message 101 to show it after 150 ms. doInBackground posts the course
 * id, plus the first stored user's id if there is one. When the reply has the success code and
 * data, it caches the raw reply under a key built from the course id. onPostExecute clears
 * isLoading, cancels the delayed show and dismisses the dialog, then binds the new details or
 * shows a toast.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.CourseDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

/**
 * 异步任务加载课程详情
 *
 */
class CourseDetailTask extends AsyncTask<Object, Object, Object> {

	final CourseDetailActivity activity;
	
	CourseDetailTask(CourseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... args) {
		ResultMessage<CourseDetailsResponse> result = null;
		// 无网络或无课程时直接返回
		if (!NetworkUtil.isNetworkAvailable(activity.context) || activity.course == null) {
			return null;
		}

		// 请求参数
		JsonObject params = new JsonObject();
		params.addProperty("vcId", activity.course.getCourseId());
		List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		// With no stored user the request is still sent, just without a userId.
		if (userList != null && userList.size() > 0 ) {
			params.addProperty("userId", userList.get(0).getUserId());
		}
		// 发送请求
		String response = HttpUtil.getInstance().postRequest(activity.context,
				"vc/courseDetail", params, false);
		if (!TextUtils.isEmpty(response)) {
			try {
				result = JsonUtil.fromJson(response, new CourseDetailResponseToken().getType());
				if (result != null && "100200".equals(result.getCode()) &&
						result.getData() != null) {
					// 保存缓存数据
					CacheStore.putCache(activity.context, "vc/courseDetail/"+activity.course.getCourseId(), response);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object resultObj) {
		// CourseDetailDialogHandler shows the dialog only while isLoading is true, so clearing it
		// first stops a late 101 from showing it.
		activity.isLoading = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		
		try {
			ResultMessage<CourseDetailsResponse> result = (ResultMessage<CourseDetailsResponse>)resultObj;
			if (result == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else if ("100200".equals(result.getCode()) && result.getData() != null) {
				activity.courseDetails = result.getData();
				// bindData runs again even when cached details were bound in onPreExecute, so the
				// screen ends up showing the server's copy.
				activity.bindData();
			} else {
				CommonUtils.showToast(activity.context, result.getMessage());
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在执行前做一些事，如初始化
	 */
	@Override
	protected void onPreExecute() {
		List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		// Cached details are read only when a user is stored; the cache key is the endpoint path
		// plus the course id.
		if (userList != null && userList.size() > 0 ) {
			// 先显示缓存数据
			String cacheData = CacheStore.getCache(activity.context, "vc/courseDetail/"+activity.course.getCourseId());
			if (cacheData != null) {
				try {
					ResultMessage<CourseDetailsResponse> cacheResult = JsonUtil.fromJson(cacheData, new CourseDetailsResponseToken(this).getType());
					// A cache entry that fails to parse is logged and skipped, and the screen
					// waits for the network reply.
					activity.courseDetails = cacheResult.getData();
					activity.bindData();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		activity.isLoading = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context
					.getResources().getText(R.string.is_loading).toString());
			activity.dialog.setCancelable(false);
		}
		// 101：延时显示加载对话框的消息
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		// Delayed so fast replies never flash the dialog; onPostExecute removes the message if it
		// has not fired yet.
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
