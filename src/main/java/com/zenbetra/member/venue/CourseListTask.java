/*
 * Loads the course list of the activity's venue, showing a cached copy first and then the server's
 * reply. onPreExecute shows any cached list, sets flagA, creates the dialog once and schedules
 * message 101 to show it after 150 ms. doInBackground posts the venue id. When the reply has the
 * success code and data, it caches the raw reply keyed by venue id. onPostExecute clears flagA,
 * cancels the pending show and dismisses the dialog, then passes the list to showCourses or shows
 * a toast.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

/**
 * 异步任务加载课程列表
 *
 */
class CourseListTask extends AsyncTask<Object, Object, Object> {

	final CourseActivity activity;
	
	CourseListTask(CourseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... args) {
		ResultMessage<List<Course>> result = null;
		// 无网络或无场馆时直接返回
		if (!NetworkUtil.isNetworkAvailable(activity.context) || activity.venue == null) {
			return null;
		}
		
		// 请求参数
		JsonObject params = new JsonObject();
		params.addProperty("venueId", activity.venue.getVenueId());
		// 发送请求
		String response = HttpUtil.getInstance().postRequest(activity.context, 
				"venueDetails/getCourseList", params, false);
		if (!TextUtils.isEmpty(response)) {
			try {
				result = JsonUtil.fromJson(response, new CourseListResponseToken().getType());
				// Failed or empty replies are not cached, so the last good copy is kept.
				if (result != null && "100200".equals(result.getCode()) &&
						result.getData() != null) {
					// 保存缓存数据
					CacheStore.putCache(activity.context, "venueDetails/getCourseList/"+activity.venue.getVenueId(), response);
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
		// CourseDialogHandler shows the dialog only while flagA is true, so clearing it first
		// stops a late 101 from showing it.
		activity.flagA = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		
		try {
			ResultMessage<List<Course>> result = (ResultMessage<List<Course>>)resultObj;
			if (result == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else if ("100200".equals(result.getCode()) && result.getData() != null) {
				List<Course> dataList = result.getData();
				// showCourses can run twice per load: once with the cached list and once with this
				// reply.
				activity.showCourses(dataList);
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
		// 先显示缓存数据
		String cacheData = CacheStore.getCache(activity.context, "venueDetails/getCourseList/"+activity.venue.getVenueId());
		// With no cache entry, the list is left as it is until the reply arrives.
		if (cacheData != null) {
			try {
				ResultMessage<List<Course>> cacheResult = JsonUtil.fromJson(cacheData, new CourseListCacheToken().getType());
				// A parse failure is only logged, and the load goes on to the network.
				List<Course> dataList = cacheResult.getData();
				activity.showCourses(dataList);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		activity.flagA = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context
					.getResources().getText(R.string.is_loading).toString());
			activity.dialog.setCancelable(false);
		}
		// 101：延时显示加载对话框的消息
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
