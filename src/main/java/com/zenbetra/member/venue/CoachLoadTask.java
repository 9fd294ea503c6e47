/*
 * Loads the trainer list for the activity's venue, showing any cached copy first and then the
 * server's answer. onPreExecute renders the cache, sets dataLoaded and schedules message 101,
 * which CoachHandler turns into a shown progress dialog. doInBackground posts the venue id and
 * caches the raw reply on success. onPostExecute clears the flag, cancels the message, dismisses
 * the dialog, and then shows the trainers or a toast.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.PersonalTrainer;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.lang.reflect.Type;
import java.util.List;

class CoachLoadTask extends AsyncTask<Object, Void, Object> {
	
	final CoachActivity activity;
	
	CoachLoadTask(CoachActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage result;
		// Returns null with no network or no venue, on an empty reply, or when parsing or caching
		// throws; onPostExecute shows the submit_error toast for each of these.
		if (NetworkUtil.isNetworkAvailable(activity.context) && activity.venue != null) {
			JsonObject requestParams = new JsonObject();
			requestParams.addProperty("venueId", activity.venue.getVenueId());
			String msg = HttpUtil.getInstance().postRequest(activity.context, "venueDetails/getPtList", requestParams, false);
			if (!TextUtils.isEmpty(msg)) {
				try {
					Type type = new CoachListTypeToken(this).getType();
					result = (ResultMessage<List<PersonalTrainer>>) JsonUtil.fromJson(msg, type);
					if (result != null && "100200".equals(result.getCode()) && result.getData() != null) {
						// Only a reply with code 100200 and non-null data is cached, as raw text
						// under the key onPreExecute reads.
						CacheStore.putCache(activity.context, "venueDetails/getPtList/" + activity.venue.getVenueId(), msg);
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
		// Cleared first so that CoachHandler's condition fails for any message 101 still pending.
		activity.dataLoaded = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		try {
			ResultMessage<List<PersonalTrainer>> result = (ResultMessage<List<PersonalTrainer>>) res;
			if (result == null) {
				CommonUtils.showToast(activity.context, R.string.submit_error);
			} else {
				if ("100200".equals(result.getCode()) && result.getData() != null) {
					List<PersonalTrainer> data = result.getData();
					activity.showTrainers(data);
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
		String cache = CacheStore.getCache(activity.context, "venueDetails/getPtList/" + activity.venue.getVenueId());
		if (cache != null) {
			try {
				ResultMessage<List<PersonalTrainer>> result = (ResultMessage<List<PersonalTrainer>>) JsonUtil.fromJson(cache, (new CoachListCacheTypeToken(this)).getType());
				List<PersonalTrainer> data = result.getData();
				activity.showTrainers(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.dataLoaded = true;
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.loading).toString());
			activity.progressDialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		// The dialog appears only when the load outlasts the delay: a reply after 100 ms removes
		// the message unshown, while a reply after 400 ms dismisses a dialog shown at about 150
		// ms.
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}

}
