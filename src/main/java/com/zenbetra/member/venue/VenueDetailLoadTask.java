/*
 * Loads one venue's details, showing a cached copy first and then the server's answer.
 * onPreExecute shows the cache, sets loaded, creates a non-cancellable loading dialog if none
 * exists and schedules message 101 on uiHandler. doInBackground posts venueId, plus userId when a
 * user is stored, and caches the raw reply on success. onPostExecute clears loaded, cancels the
 * message and dismisses the dialog, then shows the details or a toast. Both steps put the data in
 * activity.detailsResponse before calling showVenueDetails.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueDetailsResponse;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.lang.reflect.Type;
import java.util.List;

class VenueDetailLoadTask extends AsyncTask<Object, Void, Object> {

	final VenueDetailActivity activity;

	VenueDetailLoadTask(VenueDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage result;
		// Null comes back with no network or venue, on an empty reply, or when parsing or caching
		// throws; onPostExecute turns that into the submit_error toast.
		if (NetworkUtil.isNetworkAvailable(activity.context)
				&& activity.venue != null) {
			JsonObject requestParams = new JsonObject();
			requestParams.addProperty("venueId", activity.venue.getVenueId());
			List<User> users = MyApplication.getDaoSession(activity.context)
					.getUserDao().loadAll();
			if (users != null && users.size() > 0) {
				requestParams.addProperty("userId", users.get(0).getUserId());
			}
			String msg = HttpUtil.getInstance().postRequest(activity.context,
					"venueDetails/venueDetails", requestParams, false);
			if (!TextUtils.isEmpty(msg)) {
				try {
					Type type = new VenueDetailTypeToken(this).getType();
					result = (ResultMessage<VenueDetailsResponse>) JsonUtil
							.fromJson(msg, type);
					// The raw reply is cached only for code 100200 with non-null data, keyed by
					// path plus venue id, so venue 12 is stored under
					// venueDetails/venueDetails/12.
					if (result != null && "100200".equals(result.getCode())
							&& result.getData() != null) {
						CacheStore.putCache(activity.context,
								"venueDetails/venueDetails/" + activity.venue.getVenueId(), msg);
					}
					return result;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object res) {
		// loaded and message 101 are reset before the dialog is dismissed, ending the loading
		// state this task started.
		activity.loaded = false;
		if (activity.uiHandler.hasMessages(101)) {
			activity.uiHandler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		try {
			ResultMessage<VenueDetailsResponse> result = (ResultMessage<VenueDetailsResponse>) res;
			if (result == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else {
				if ("100200".equals(result.getCode())
						&& result.getData() != null) {
					VenueDetailsResponse data = result
							.getData();
					activity.detailsResponse = data;
					activity.showVenueDetails();
				} else {
					CommonUtils.showToast(activity.context, result.getMessage());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPreExecute() {
		List<User> users = MyApplication.getDaoSession(activity.context)
				.getUserDao().loadAll();
		if (users != null && users.size() > 0) {
			// The cache is read only when a user row exists, under the key the load writes.
			String cache = CacheStore.getCache(activity.context,
					"venueDetails/venueDetails/" + activity.venue.getVenueId());
			if (cache != null) {
				try {
					Type type = new VenueDetailCacheTypeToken(this).getType();
					ResultMessage<VenueDetailsResponse> result = (ResultMessage<VenueDetailsResponse>) JsonUtil
							.fromJson(cache, type);
					activity.detailsResponse = result.getData();
					activity.showVenueDetails();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		activity.loaded = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.loading).toString());
			activity.dialog.setCancelable(false);
		}
		if (activity.uiHandler.hasMessages(101)) {
			activity.uiHandler.removeMessages(101);
		}
		// Any earlier 101 is removed first so only one is pending; it fires 150 ms from now unless
		// onPostExecute removes it sooner.
		activity.uiHandler.sendEmptyMessageDelayed(101, 150);
	}

}
