/*
 * Loads a venue's fitness cards for FitnessCardActivity. onPreExecute shows any list cached under
 * venueDetails/getFcList/<venueId>, sets isLoading and schedules message 101 for 150 ms later.
 * doInBackground posts the venueId and caches a qualifying reply. onPostExecute clears isLoading
 * and the pending message, dismisses the dialog, then shows the cards or a toast.
 * FitnessCardHandler reacts to 101 by showing the dialog only while isLoading is still true.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.FitnessCard;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

/**
 * backgroud task for loading fitness card. For loading, simply first show the
 * cached list and then requesting network to update the list.
 * 
 */
class FitnessCardListTask extends AsyncTask<Object, String, Object> {
	final FitnessCardActivity activity;

	FitnessCardListTask(FitnessCardActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params0) {
		// Having no network or no venue returns null, which ends in the get_data_failed toast.
		if (!NetworkUtil.isNetworkAvailable(this.activity.context)
				|| this.activity.venue == null)
			return null;
		JsonObject params = new JsonObject();
		params.addProperty("venueId", this.activity.venue.getVenueId());

		// The last argument is false here, while the detail and collect requests pass true.
		String result = HttpUtil.getInstance().postRequest(this.activity.context, "venueDetails/getFcList",
				params, false);
		if (!TextUtils.isEmpty(result)) {
			try {
				ResultMessage<List<FitnessCard>> msg = (ResultMessage<List<FitnessCard>>) JsonUtil.fromJson(
						result, new FitnessCardListResponseToken(this).getType());
				// Only code "100200" with non-null data is cached, e.g. venueId 7 under
				// venueDetails/getFcList/7; any parsed reply is returned either way.
				if (msg != null
						&& "100200".equals(msg.getCode())
						&& msg.getData() != null) {
					CacheStore.putCache(this.activity.context, "venueDetails/getFcList/"
							+ this.activity.venue.getVenueId(), result);
				}
				return msg;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		// Cleared before the pending 101 is removed, so a reply within 150 ms never shows the
		// dialog.
		this.activity.isLoading = false;
		if (this.activity.handler
				.hasMessages(101)) {
			this.activity.handler
					.removeMessages(101);
		}

		if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
			this.activity.dialog.dismiss();
		}

		try {
			ResultMessage<List<FitnessCard>> msg = (ResultMessage<List<FitnessCard>>) result;
			// The cached list may already be showing; a failure only shows a toast and does not
			// call showCards.
			if (msg == null)
				CommonUtils.showToast(this.activity.context,
						R.string.get_data_failed);
			else if ("100200".equals(msg.getCode())
					&& msg.getData() != null) {
				List<FitnessCard> cards = msg.getData();
				this.activity.showCards(cards);
			} else
				CommonUtils.showToast(this.activity.context, msg.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPreExecute() {

		// Reads the cache on the UI thread so the stored list reaches showCards before the
		// request; the network list is passed to showCards again later.
		String cache = CacheStore.getCache(this.activity.context, "venueDetails/getFcList/"
				+ this.activity.venue.getVenueId());
		if (cache != null) {
			try {
				@SuppressWarnings("unchecked")
				ResultMessage<List<FitnessCard>> msg = (ResultMessage<List<FitnessCard>>) JsonUtil
						.fromJson(cache,
								new FitnessCardListCacheToken(this).getType());
				List<FitnessCard> list = msg.getData();
				this.activity.showCards(list);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.activity.isLoading = true;
		if (this.activity.dialog == null) {
			this.activity.dialog = LoadingDialogs.create(this.activity.context,
					this.activity.context.getResources().getText(R.string.loading)
							.toString());
			// Non-cancelable, so the user cannot close it with back while the request runs.
			this.activity.dialog.setCancelable(false);
		}
		if (this.activity.handler
				.hasMessages(101)) {
			this.activity.handler
					.removeMessages(101);
		}
		// Any earlier 101 has just been removed, so each run leaves exactly one pending message.
		this.activity.handler.sendEmptyMessageDelayed(
				101,
				150L);

	}

}
