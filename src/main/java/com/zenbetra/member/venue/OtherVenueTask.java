/*
 * Loads a provider's other venues for OtherActivity. onPreExecute shows any cached list at once,
 * marks the screen as refreshing and schedules handler message 101 after 150 ms. doInBackground
 * posts vpId to the server and caches a good reply under a key built from the provider id.
 * onPostExecute cancels a still-pending 101, closes the loading dialog, and shows the fresh list
 * or a toast. Cache and network results both land in activity.venues, which the adapter renders.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueResponse;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

class OtherVenueTask extends AsyncTask {

	final OtherActivity activity;

	OtherVenueTask(OtherActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Without a network the task returns null, which onPostExecute reports as a network error.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		
		JsonObject rParams = new JsonObject();
		rParams.addProperty("vpId", activity.providerId);
		String url = "venueDetails/otherVenue";
		String json = HttpUtil.getInstance().postRequest(activity.context, url, rParams, false);
		if(TextUtils.isEmpty(json)) {
			return null;
		} else {
			try {
				ResultMessage<VenueResponse> r = (ResultMessage<VenueResponse>) JsonUtil.fromJson(json, new OtherVenueTypeToken(this).getType());
				// Only a reply with code "100200" and non-null data is cached, so a failed call
				// leaves the last good cache in place. The parsed reply is returned either way.
				if (r != null && "100200".equals(r.getCode()) && r.getData() != null) {
					CacheStore.putCache(activity.context, "venueDetails/otherVenue/" + activity.providerId, json);
				}
				return r;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		activity.isRefreshing = false;
		
		// Removing a pending 101 means a request that finishes within 150 ms never triggers it.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		
		activity.emptyView.setText("无其他门店");
		
		try {
			ResultMessage<VenueResponse> r = (ResultMessage<VenueResponse>)result;
			if (r == null) {
				CommonUtils.showToast(activity.context, R.string.error_network);
				activity.adapter.notifyDataSetChanged();
			} else if ("100200".equals(r.getCode()) && r.getData() != null) {
				VenueResponse venueResponse = r.getData();
				activity.venues = venueResponse.getVenueList();
				activity.adapter.notifyDataSetChanged();
			} else {
				// A reply with any other code keeps the current list and shows the server's
				// message.
				CommonUtils.showToast(activity.context, r.getMessage());
				activity.adapter.notifyDataSetChanged();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPreExecute() {
		// The cached reply is shown before the network call, so the list appears at once and is
		// replaced when fresh data arrives. A broken cache entry is only logged.
		String json = CacheStore.getCache(activity.context, "venueDetails/otherVenue/" + activity.providerId);
		if (json != null) {
			try {
				ResultMessage<VenueResponse> r = (ResultMessage<VenueResponse>) JsonUtil.fromJson(json, new CachedVenueTypeToken(this).getType());
				activity.venues = r.getData().getVenueList();
				activity.adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		activity.isRefreshing = true;
		
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.dialog_loading).toString());
			activity.loadingDialog.setCancelable(false);
		}
		
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);
	}
}
