/*
 * Fetches the days the server offers for a plan, based on a chosen start date and the activity's
 * fund amount, and marks them on MyCalActivity's day picker. The task takes year, zero-based month
 * and day as its three parameters. It keeps them in fields so onPostExecute can set the start or
 * end day. It shares the activity's busy flag, loading dialog and handler message 101, as the
 * other tasks here do. For plan types 2 and above, two date maps take turns so that both a start
 * pick and an end pick can be shown.
 */
package com.zenbetra.member.healthnew;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.HotCalendar;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.DateJsonUtil;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

class FetchWeekDaysTask extends AsyncTask {

	final MyCalActivity activity;
	/**
	 * These are set only when the request runs. onPostExecute reads them only for a non-null
	 * result, which implies they were set.
	 */
	int year, month, day;

	FetchWeekDaysTask(MyCalActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// An empty foundAmount or no network skips the request and returns null, which shows the
		// failure toast.
		if (!TextUtils.isEmpty(activity.foundAmount) && NetworkUtil.isNetworkAvailable(activity.context)) {
			year = (Integer) params[0];
			month = (Integer) params[1];
			day = (Integer) params[2];

			JsonObject requestParams = new JsonObject();
			requestParams.addProperty("healthFund", activity.foundAmount);
			// Month is zero-based, hence the +1: month 0 and day 5 give the suffix -01-05.
			requestParams.addProperty("bDate", String.format("%4d-%02d-%02d", year, month + 1, day));

			String result = HttpUtil.getInstance().postRequest(activity.context, "hotcalendar/getActiveWeekDays", requestParams, true);
			if (!TextUtils.isEmpty(result)) {
				try {
					return DateJsonUtil.fromJsonDate(result, new WeekDaysTypeToken(this).getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.busy = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		try {
			ResultMessage<List<HotCalendar>> resultMessage = (ResultMessage<List<HotCalendar>>) result;
			if (resultMessage == null) {
				CommonUtils.showToast(activity.context, "获取计划可配置日期失败");
			} else if (!"100200".equals(resultMessage.getCode())
					|| resultMessage.getData() == null) {
				CommonUtils.showToast(activity.context, resultMessage.getMessage());
			} else {
				List<HotCalendar> list = resultMessage.getData();
				HashMap map;
				if (activity.planType < 2) {
					if (activity.dateMap == null) {
						activity.dateMap = new HashMap<>();
					}
					map = activity.dateMap;
					activity.startDay = new GregorianCalendar(year, month, day).getTime();
				} else {
					if (activity.dateMap == null) {
						activity.dateMap = new HashMap<>();
					}
					if (activity.otherDateMap == null) {
						activity.otherDateMap = new HashMap<>();
					}
					// Picks take turns. While dateMap is empty a pick becomes the start day. The
					// next pick fills otherDateMap as the end day and sets pageIndex to 1. The
					// third goes back to dateMap as a new start with pageIndex 0. An empty reply
					// leaves dateMap empty, so the next pick is again a start.
					if (activity.pageIndex == 0) {
						if (activity.dateMap.isEmpty()) {
							map = activity.dateMap;
							activity.pageIndex = 0;
							activity.startDay = new GregorianCalendar(year, month, day).getTime();
						} else {
							map = activity.otherDateMap;
							activity.pageIndex = 1;
							activity.endDay = new GregorianCalendar(year, month, day).getTime();
						}
					} else {
						map = activity.dateMap;
						activity.pageIndex = 0;
						activity.startDay = new GregorianCalendar(year, month, day).getTime();
					}
				}
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
				// Only the chosen map is cleared, so for two-map plans the other page's days stay
				// marked. If two entries share a date, the later one wins.
				map.clear();
				for (HotCalendar calendar : list) {
					map.put(sdf2.format(calendar.gethDate()), calendar.gethWeekVal());
				}

				if (activity.planType < 2) {
					activity.dayPicker.markDays(activity.dateMap, 0, activity.firstMonth);
				} else {
					HashMap tempMap = new HashMap<>();
					tempMap.putAll(activity.dateMap);
					tempMap.putAll(activity.otherDateMap);
					activity.dayPicker.markDays(tempMap, 0, activity.firstMonth);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.busy = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.text_button_loading).toString());
			activity.dialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150l);
	}
}
