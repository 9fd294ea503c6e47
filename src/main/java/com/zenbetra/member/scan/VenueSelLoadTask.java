/*
 * Loads the usable items at one venue for ConsumeSelActivity. onPreExecute schedules the delayed
 * loading dialog and, if a cached reply exists for this venue and the first stored user, shows it
 * at once. doInBackground posts the user id and venue id, returns the parsed reply, and caches
 * each successful body under that same key. onPostExecute detaches the header, reattaches it and
 * binds the adapter on every path, then loads the venue picture on success.
 */
package com.zenbetra.member.scan;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VenueSel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.lang.reflect.Type;
import java.util.List;

class VenueSelLoadTask extends AsyncTask<String, Void, Object> {
	final ConsumeSelActivity activity;
	VenueSelLoadTask(ConsumeSelActivity _activity) {
		activity = _activity;
	}
	
	@Override
	protected Object doInBackground(String... params) {
		ResultMessage<VenueSel> resp = null;
		// Offline returns null, and onPostExecute then shows the service failure toast.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return resp;
		}
		List<User> users = MyApplication.getDaoSession(activity.context)
				.getUserDao().loadAll();
		if (users != null && users.size()!=0) {
			User user = users.get(0);
			JsonObject reqParams = new JsonObject();
			reqParams.addProperty("userId", user.getUserId());
			reqParams.addProperty("venueId", activity.venueId);
			String respBody = HttpUtil.getInstance().postRequest(activity.context,
					"venueScan/usableInfo", reqParams, false);
			if (!TextUtils.isEmpty(respBody)) {
				try {
					Type t = new VenueSelResultType(this).getType();
					resp = (ResultMessage<VenueSel>) JsonUtil.fromJson(respBody, t);
					// Only successful replies with data are cached. The key
					// "venueScan/usableInfo/<venueId>/<userId>" matches the one onPreExecute
					// reads.
					if (resp!=null && "100200".equals(resp.getCode()) && resp.getData()!=null) {
						CacheStore.putCache(activity.context, "venueScan/usableInfo/"+activity.venueId+"/"+users.get(0).getUserId(), respBody);
					}
				} catch (Exception e) {
					e.printStackTrace();
					resp = null;
				}
			}
		}
		return resp;
	}
	
	@Override
	protected void onPreExecute() {
		// Set for the duration of the request and cleared in onPostExecute.
		activity.loading = true;
		if (activity.loadingDialog==null) {
			activity.loadingDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.wait_load).toString());
			activity.loadingDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		// Message 101 is sent after 150 ms, and onPostExecute removes it if still pending, so a
		// faster reply never delivers it.
		activity.handler.sendEmptyMessageDelayed(101, 150L);
		// show the cached result while the request is running
		List<User> users = MyApplication.getDaoSession(activity.context)
				.getUserDao().loadAll();
		if (users!=null && users.size()>0) {
			// With venue "v1" and user "u1", for example, the key is "venueScan/usableInfo/v1/u1".
			String cacheKey = "venueScan/usableInfo/"+activity.venueId+"/"+users.get(0).getUserId();
			String cacheBody = CacheStore.getCache(activity.context, cacheKey);
			if (cacheBody!=null) {
				try {
					Type t = new CachedVenueSelType(this).getType();
					// Any failure while reading the cached body is caught and printed, in which
					// case no cached content is shown.
					ResultMessage<VenueSel> resp = (ResultMessage<VenueSel>) JsonUtil.fromJson(cacheBody, t);
					activity.venueSel = resp.getData();
					activity.venueNameView.setText(activity.venueSel.getVenueName());
					activity.venueItems = activity.venueSel.getViList();
					// With items, the header scrolls as the list's first row; with none, it sits
					// in the container instead.
					if (activity.venueItems!=null && activity.venueItems.size()>0) {
						activity.listView.addHeaderView(activity.headerView);
					} else {
						activity.container.addView(activity.headerView);
					}
					// The header is added before setAdapter, which ListView required on Android
					// versions before 4.4.
					activity.listView.setAdapter(activity.listAdapter);
					activity.listAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		activity.loading = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.loadingDialog!=null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		// The empty view is attached only after the request, so the empty text does not appear
		// while the first load is running.
		activity.listView.setEmptyView(activity.emptyView);
		// a cached reply shown by onPreExecute has attached the header already
		activity.listView.removeHeaderView(activity.headerView);
		// Removing the header from both places covers either attachment, and removing it from
		// where it is absent has no effect.
		activity.container.removeView(activity.headerView);
		try {
			ResultMessage<VenueSel> resultMsg = (ResultMessage<VenueSel>)result;
			if (resultMsg==null) {
				// On failure the header goes into the container, so the name already shown from
				// the cache or the local store stays visible.
				activity.container.addView(activity.headerView);
				activity.listView.setAdapter(activity.listAdapter);
				CommonUtils.showToast(activity.context, R.string.service_failure);
				activity.listAdapter.notifyDataSetChanged();
			} else if ("100200".equals(resultMsg.getCode()) && resultMsg.getData() != null) {
				activity.venueSel = resultMsg.getData();
				activity.venueNameView.setText(activity.venueSel.getVenueName());
				activity.venueItems = activity.venueSel.getViList();
				if (activity.venueItems!=null && activity.venueItems.size()>0) {
					activity.listView.addHeaderView(activity.headerView);
				} else {
					activity.container.addView(activity.headerView);
				}
				activity.listView.setAdapter(activity.listAdapter);
				activity.listAdapter.notifyDataSetChanged();
				// The picture loads only for http URLs, and VenueImageListener paints it onto the
				// header background.
				if (!TextUtils.isEmpty(activity.venueSel.getVenuePicUrl()) && activity.venueSel.getVenuePicUrl().startsWith("http")) {
					ImageLoader.getInstance().loadImage(activity.venueSel.getVenuePicUrl(), activity.imageOptions, new VenueImageListener(this));
				}
			} else {
				activity.container.addView(activity.headerView);
				activity.listView.setAdapter(activity.listAdapter);
				// Other codes show the server's message, and venueItems keeps whatever the cache
				// filled in earlier.
				CommonUtils.showToast(activity.context, resultMsg.getMessage());
				activity.listAdapter.notifyDataSetChanged();
			}
		} catch (Exception ex) {
			// Exceptions are only printed, leaving the screen as it stands at that point.
			ex.printStackTrace();
		}
	}

}
