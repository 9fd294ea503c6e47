/*
 * Loads the signed-in user's sport card lists and shows them in the activity's two fragments.
 * onPreExecute shows any cached reply for that user at once on the UI thread. doInBackground then
 * posts the first stored user's id to the card-list endpoint and caches a reply that passes the
 * "100200" check under a per-user key. onPostExecute replaces the lists with the fresh data or
 * shows a toast. Both parse paths decode into ResultMessage<NcVo> and split it into prepaid and
 * pre-stored card lists.
 */
package com.zenbetra.member.sport;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.NcVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

class CardListLoadTask extends AsyncTask {

	final SportCardActivity activity;
	
	CardListLoadTask(SportCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Stays null on the no-network path, which onPostExecute turns into the generic
		// service-exception toast.
		ResultMessage<NcVo> resultMsg = null;
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return resultMsg;
		}
		// Only the first stored user is used; without one there is nothing to request or cache.
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (users == null || users.size() == 0) {
			return null;
		}
		com.google.gson.JsonObject param = new com.google.gson.JsonObject();
		param.addProperty("userId", users.get(0).getUserId());
		
		String json = HttpUtil.getInstance().postRequest(activity.context, 
				"noWorries/getNoWorriesCardList", param, true);
		if (!TextUtils.isEmpty(json)) {
			try {
				resultMsg = (ResultMessage<NcVo>) JsonUtil.fromJson(json, new CardResultTypeToken(this).getType());
				// A reply with another code or no data is still returned so onPostExecute can show
				// its message, but it is not cached.
				if (resultMsg != null && "100200".equals(resultMsg.getCode()) && resultMsg.getData() != null) {
					// Cache the raw response per user for the next start
					CacheStore.putCache(activity.context, "noWorries/getNoWorriesCardList/" + users.get(0).getUserId(), json);
				}
				return resultMsg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (users == null || users.size() == 0) {
			return;
		}
		try {
			ResultMessage<NcVo> resultMsg = (ResultMessage<NcVo>) result;
			if (resultMsg == null) {
				CommonUtils.showToast(activity.context, R.string.msg_service_exception);
			}
			else if (!"100200".equals(resultMsg.getCode()) || resultMsg.getData() == null) {
				CommonUtils.showToast(activity.context, resultMsg.getMessage());
			}
			else {
				NcVo dataVo = resultMsg.getData();
				activity.cardFragment.setCards(dataVo.getPrepaidCardList());
				activity.buyFragment.setCards(dataVo.getPreStoredCardList());
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPreExecute() {
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (users == null || users.size() <= 0) {
			return;
		}
		// Show cached cards before the request finishes
		String cacheContent = CacheStore.getCache(activity.context, "noWorries/getNoWorriesCardList/" + users.get(0).getUserId());
		// The key matches the one written in doInBackground, so only a reply that passed the
		// "100200" check can be found here.
		if (cacheContent == null) {
			return;
		}
		// A cached entry that fails to parse, or parses to a null message, ends in the catch and
		// leaves the lists as they were.
		try {
			ResultMessage<NcVo> resultMsg = (ResultMessage<NcVo>) JsonUtil.fromJson(cacheContent, new CardListTypeToken(this).getType());
			NcVo dataVo = resultMsg.getData();
			activity.cardFragment.setCards(dataVo.getPrepaidCardList());
			activity.buyFragment.setCards(dataVo.getPreStoredCardList());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
