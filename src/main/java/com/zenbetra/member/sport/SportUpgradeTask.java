/*
 * Fetches the levels the current card can move to, keyed by the card's nbId and balance, and fills
 * SportUpgradeActivity's level picker. onPreExecute shows a cached list at once if one exists,
 * doInBackground posts the request and caches a successful reply, and onPostExecute replaces the
 * levels and resets the selection to the first.
 */
package com.zenbetra.member.sport;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.NcLevel;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

class SportUpgradeTask extends AsyncTask {

	final SportUpgradeActivity activity;

	SportUpgradeTask(SportUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage resultMessage = null;
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		JsonObject requestParams = new JsonObject();
		// activity.card must be set before execute, since both the request and the cache key read
		// its nbId and balance.
		requestParams.addProperty("nbId", activity.card.getNbId());
		requestParams.addProperty("balance", activity.card.getBalance());
		String json = HttpUtil.getInstance().postRequest(activity.context, "noWorries/ncUpgrade", requestParams, true);
		if (!TextUtils.isEmpty(json)) {
			try {
				resultMessage = (ResultMessage) JsonUtil.fromJson(json, new NcLevelListToken(this).getType());
				if (resultMessage != null && "100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
					// The key joins nbId and balance, e.g. nbId 12 and balance 300 give
					// ".../12/300", so a different balance misses the old entry.
					CacheStore.putCache(activity.context, "noWorries/getExpiryDate/" + activity.card.getNbId() + "/" + activity.card.getBalance(), json);
				}
				return resultMessage;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object object) {
		// With no stored user the result is dropped silently, even a successful one.
		List<User> userList = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (userList == null || userList.size() == 0) {
			return;
		}
		try {
			ResultMessage<List<NcLevel>> resultMessage = (ResultMessage<List<NcLevel>>) object;
			if (resultMessage == null) {
				CommonUtils.showToast(activity.context, R.string.net_request_error);
				return;
			}
			if ("100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
				activity.levels = resultMessage.getData();
				// Reset to 0 to match the picker text set to the first level; PayResultReceiver
				// later reads the level at this index.
				activity.levelIndex = 0;
				if (activity.levels != null && activity.levels.size() > 0) {
					activity.levelPickerView.setText(activity.levels.get(0).getNcName());
					activity.subtitleView.setText("￥" + activity.levels.get(0).getPrice());
				}
			} else {
				// A non-success code shows the server's message and leaves the current levels in
				// place.
				CommonUtils.showToast(activity.context, resultMessage.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		String json = CacheStore.getCache(activity.context, "noWorries/getExpiryDate/" + activity.card.getNbId() + "/" + activity.card.getBalance());
		if (json != null) {
			try {
				// Parses the cached reply; if parsing throws or yields null, the exception is only
				// logged and the picker is left unchanged.
				ResultMessage<List<NcLevel>> resultMessage = (ResultMessage<List<NcLevel>>) JsonUtil.fromJson(json, new NcLevelListToken2(this).getType());
				activity.levels = resultMessage.getData();
				activity.levelIndex = 0;
				if (activity.levels != null && activity.levels.size() > 0) {
					activity.levelPickerView.setText(activity.levels.get(0).getNcName());
					activity.subtitleView.setText("￥" + activity.levels.get(0).getPrice());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
