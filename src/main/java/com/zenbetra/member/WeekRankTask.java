/*
 * Both stages compute the same endTime (today) and startTime (the Sunday that opens the current
 * week) and build the cache key from them, so a cached entry matches one day's query. Each
 * WeekRankingResponse is routed by its type name to one of three fragments, after its detail list
 * is re-serialised through Gson and parsed into StepsRank, CarielloRank or NumberRank. A delayed
 * message 101 to the activity's handler governs the loading dialog. When no usable result arrives,
 * onPostExecute clears all three fragments and shows a toast.
 */
package com.zenbetra.member;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenbetra.member.msg.CarielloRank;
import com.zenbetra.member.msg.NumberRank;
import com.zenbetra.member.msg.RankingVo;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.StepsRank;
import com.zenbetra.member.msg.WeekRankingResponse;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 获取周排名任务
 * 
 * 先显示缓存的周排名，再异步请求周排名信息
 * 
 */
class WeekRankTask extends AsyncTask<Object, Object, Object> {

	final WeekRankActivity activity;

	WeekRankTask(WeekRankActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		com.google.gson.JsonObject params = new com.google.gson.JsonObject();
		// endTime is formatted before the calendar is moved back, so it is always today.
		params.addProperty("endTime", sdf.format(calendar.getTime()));
		// 本周第一天（周日）
		calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
		// DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7 whatever the locale's first day, so on a
		// Wednesday (4) the calendar moves back 3 days, and on a Sunday it stays on today.
		params.addProperty("startTime", sdf.format(calendar.getTime()));
		
		// params.get returns a JsonElement whose string form is the quoted JSON value;
		// doInBackground builds its key by the same concatenation, so the two must change
		// together.
		String resultStr = CacheStore.getCache(activity.context, "homePage/weekRanking/" + params.get("endTime") + "/" + params.get("startTime"));
		List<WeekRankingResponse> weekRankList = null;
		// A raw List lets each branch assign a differently typed ranking list.
		List rankList = null;
		if (resultStr != null) {
			try {
				Gson gson = new Gson();
				ResultMessage<List<WeekRankingResponse>> message = JsonUtil.fromJson(resultStr,
						new CachedWeekRankType(this).getType());
				// A null data list makes the loop throw, and the catch below absorbs it, leaving
				// the fragments untouched.
				weekRankList = message.getData();
				for (WeekRankingResponse weekRankingResponse : weekRankList) {
					//步数排名
					if("\u6b65\u6570".equals(weekRankingResponse.getTypeName())){
						// Entries without detail are skipped, so that fragment keeps whatever it
						// showed before.
						if(weekRankingResponse.getDetail() == null || weekRankingResponse.getDetail().size()==0){
							continue;
						}
						// Detail is serialised back to JSON and parsed again with the StepsRank
						// token, so the list passed on is typed by that token.
						rankList = JsonUtil.fromJson(gson.toJson(weekRankingResponse.getDetail()),
								new CachedStepsRankListType(this).getType());
						RankingVo<StepsRank> rankingVo = new RankingVo();
						rankingVo.setOther(rankList);
						rankingVo.setTypeName(weekRankingResponse.getTypeName());
						activity.firstFragment.setRankingData(rankingVo);
					//卡路里排名
					}else if("\u5361\u8def\u91cc".equals(weekRankingResponse.getTypeName())){
						if(weekRankingResponse.getDetail() == null || weekRankingResponse.getDetail().size()==0){
							continue;
						}
						rankList = JsonUtil.fromJson(gson.toJson(weekRankingResponse.getDetail()),
								new CachedCarielloRankListType(this).getType());
						RankingVo<CarielloRank> rankingVo = new RankingVo();
						rankingVo.setOther(rankList);
						rankingVo.setTypeName(weekRankingResponse.getTypeName());
						// The second type name is shown in thirdFragment and the third one below
						// in secondFragment through setRanking, so fragment order differs from
						// branch order.
						activity.thirdFragment.setRankingData(rankingVo);
					//健身排名
					}else if("\u5065\u8eab".equals(weekRankingResponse.getTypeName())){
						if(weekRankingResponse.getDetail() == null || weekRankingResponse.getDetail().size()==0){
							continue;
						}
						rankList = JsonUtil.fromJson(gson.toJson(weekRankingResponse.getDetail()),
								new CachedNumberRankListType(this).getType());
						RankingVo<NumberRank> rankingVo = new RankingVo();
						rankingVo.setOther(rankList);
						rankingVo.setTypeName(weekRankingResponse.getTypeName());
						activity.secondFragment.setRanking(rankingVo);
					}
				}

			} catch (Exception e) {
				// A failure while reading the cache is only printed; the dialog setup below still
				// runs.
				e.printStackTrace();
			}

		}

		activity.loading = true;
		// Built once per activity, not cancelable, and reused by later runs.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.createDialog(activity.context,
					activity.context.getResources().getText(R.string.is_loading).toString());
			activity.loadingDialog.setCancelable(false);
		}
		// Any earlier 101 is dropped before a new one is sent for 150 ms ahead; onPostExecute
		// removes it if the request ends first.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);

	}

	@Override
	protected Object doInBackground(Object... params) {
		// No network returns null, which onPostExecute handles by clearing the fragments and
		// showing the submit_error toast.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		com.google.gson.JsonObject paramsMsg = new com.google.gson.JsonObject();
		// Same date steps as onPreExecute, so a response fetched on the same day is written under
		// the key onPreExecute reads.
		paramsMsg.addProperty("endTime", sdf.format(calendar.getTime()));
		// 本周第一天（周日）
		calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
		paramsMsg.addProperty("startTime", sdf.format(calendar.getTime()));

		// paramsMsg, holding only endTime and startTime, is passed to postRequest as the request
		// parameters.
		String result = HttpUtil.getInstance().postRequest(activity.context, "homePage/weekRanking", paramsMsg, false);
		if (!TextUtils.isEmpty(result)) {
			try {
				ResultMessage<List<WeekRankingResponse>> message = JsonUtil.fromJson(result,
						new WeekRankResponseType(this).getType());
				// Only a "100200" code with data is cached; other codes are still returned so
				// onPostExecute can report them.
				if (message != null && "100200".equals(message.getCode())) {
					if (message.getData() != null) {
						CacheStore.putCache(activity.context, "homePage/weekRanking/" + paramsMsg.get("endTime") + "/" + paramsMsg.get("startTime"), result);
					}
				}
				return message;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// An empty reply or a parse failure ends here as null.
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.loading = false;
		// Cancelling 101 keeps a dialog from appearing after the result is in; one already shown
		// is dismissed below.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}

		try {
			// The cast matches what doInBackground returns; any exception in this block is only
			// printed.
			ResultMessage<List<WeekRankingResponse>> message = (ResultMessage<List<WeekRankingResponse>>) result;
			// Null stands for no network, an empty reply or bad JSON, and all three cases look the
			// same to the user.
			if (message == null) {
				activity.firstFragment.setRankingData(null);
				activity.thirdFragment.setRankingData(null);
				activity.secondFragment.setRanking(null);
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else if ("100200".equals(message.getCode()) && message.getData() != null) {

				// A fragment whose type is absent or has empty detail keeps its earlier content,
				// which may come from the cache.
				Gson gson = new Gson();
				List rankList = null;
				for (WeekRankingResponse weekRankingResponse : message.getData()) {
					
					//步数排名
					if("\u6b65\u6570".equals(weekRankingResponse.getTypeName())){
						if(weekRankingResponse.getDetail() == null || weekRankingResponse.getDetail().size()==0){
							continue;
						}
						// Same re-serialise-and-parse step as in onPreExecute, but with the
						// non-cached token types.
						rankList = JsonUtil.fromJson(gson.toJson(weekRankingResponse.getDetail()),
								new StepsRankListType(this).getType());
						RankingVo<StepsRank> rankingVo = new RankingVo();
						rankingVo.setOther(rankList);
						rankingVo.setTypeName(weekRankingResponse.getTypeName());
						activity.firstFragment.setRankingData(rankingVo);
					//卡路里排名
					}else if("\u5361\u8def\u91cc".equals(weekRankingResponse.getTypeName())){
						if(weekRankingResponse.getDetail() == null || weekRankingResponse.getDetail().size()==0){
							continue;
						}
						rankList = JsonUtil.fromJson(gson.toJson(weekRankingResponse.getDetail()),
								new CarielloRankListType(this).getType());
						RankingVo<CarielloRank> rankingVo = new RankingVo();
						rankingVo.setOther(rankList);
						rankingVo.setTypeName(weekRankingResponse.getTypeName());
						activity.thirdFragment.setRankingData(rankingVo);
					//健身排名
					}else if("\u5065\u8eab".equals(weekRankingResponse.getTypeName())){
						if(weekRankingResponse.getDetail() == null || weekRankingResponse.getDetail().size()==0){
							continue;
						}
						rankList = JsonUtil.fromJson(gson.toJson(weekRankingResponse.getDetail()),
								new NumberRankListType(this).getType());
						RankingVo<NumberRank> rankingVo = new RankingVo();
						rankingVo.setOther(rankList);
						rankingVo.setTypeName(weekRankingResponse.getTypeName());
						activity.secondFragment.setRanking(rankingVo);
					}
				}

			} else {
				// A code other than "100200", or null data, clears the fragments and shows the
				// response's own message text.
				activity.firstFragment.setRankingData(null);
				activity.thirdFragment.setRankingData(null);
				activity.secondFragment.setRanking(null);
				CommonUtils.showToast(activity.context, message.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
