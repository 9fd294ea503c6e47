/*
 * Loads fitness card details for FitnessDetailActivity in three steps. onPreExecute binds any
 * cached reply at once and schedules message 101 for 150 ms later. doInBackground posts the fcId
 * and an optional venueId to fcDetails/fcDetails and caches a qualifying reply. onPostExecute
 * clears the pending message, dismisses the dialog, and then binds the details or shows a toast.
 * The cache key fcDetails/fcDetails/<fcId>/<venueId or 0> is built the same way on write and read,
 * and the activity's detailRequesting flag stays true from pre-execute until post-execute.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.FitnessCardDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

/**
 * back ground task for loading fitness card detail. For loading, simply first show the
 * cached list and then requesting network to update the list.
 * 
 */
class FitnessCardDetailTask extends AsyncTask<Object, String, Object> {
	final FitnessDetailActivity activity;

	FitnessCardDetailTask(FitnessDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params0) {
		// Having no network or no card yields null, which onPostExecute reports with the
		// get_data_failed toast.
		if (!NetworkUtil.isNetworkAvailable(this.activity.context) || this.activity.fitnessCard == null)
			return null;
		JsonObject params = new JsonObject();
		params.addProperty("fcId", this.activity.fitnessCard.getFcId());
		if (this.activity.venueDto != null) {
			params.addProperty("venueId", this.activity.venueDto.getVenueId());
		}

		String result = HttpUtil.getInstance().postRequest(this.activity.context, "fcDetails/fcDetails",
				params, true);
		if (!TextUtils.isEmpty(result)) {
			try {
				ResultMessage<FitnessCardDetailsResponse> msg = (ResultMessage<FitnessCardDetailsResponse>) JsonUtil
						.fromJson(
								result,
								new FitnessCardDetailResponseToken(
										this).getType());
				// Only a reply with code "100200" and non-null data is cached, e.g. fcId 12
				// without a venue goes under fcDetails/fcDetails/12/0; other parsed replies are
				// still returned so their message can be shown.
				if (msg != null &&
						"100200".equals(msg.getCode())
						&& msg.getData() != null) {
					// cache
					
					CacheStore.putCache(this.activity.context, "fcDetails/fcDetails/"
							+ this.activity.fitnessCard.getFcId() + "/"
							+ (this.activity.venueDto != null ? (Object) this.activity.venueDto.getVenueId()
									: 0), result);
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
		// Removing the pending 101 message here means a reply arriving within 150 ms never
		// triggers the delayed action.
		this.activity.detailRequesting = false;
		if (this.activity.handler
				.hasMessages(101)) {
			this.activity.handler
					.removeMessages(101);
		}

		if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
			this.activity.dialog.dismiss();
		}

		try {
			ResultMessage<FitnessCardDetailsResponse> msg = (ResultMessage<FitnessCardDetailsResponse>) result;
			// Null comes from no network, an empty body or a parse failure; any other code shows
			// the server's message.
			if (msg == null)
				CommonUtils.showToast(this.activity.context,
						R.string.get_data_failed);
			else if ("100200".equals(msg.getCode())
					&& msg.getData() != null) {
				this.activity.detailsResponse = msg.getData();
				this.activity.bindFitnessCard();
			} else
				CommonUtils.showToast(this.activity.context, msg.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPreExecute() {

		// Runs on the UI thread before the request, so cached details are bound immediately and
		// the network reply binds again later.
		String cache = CacheStore.getCache(this.activity.context, "fcDetails/fcDetails/"
				+ this.activity.fitnessCard.getFcId() + "/"
				+ (this.activity.venueDto != null ? (Object) this.activity.venueDto.getVenueId() : 0));
		if (cache != null) {
			try {
				ResultMessage<FitnessCardDetailsResponse> msg = (ResultMessage<FitnessCardDetailsResponse>) JsonUtil
						.fromJson(
								cache,
								new FitnessCardDetailCacheToken(
										this).getType());
				this.activity.detailsResponse = msg.getData();
				this.activity.bindFitnessCard();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Set before message 101 is scheduled, so the delayed message finds a request in progress.
		this.activity.detailRequesting = true;
		// The dialog is created once and reused across runs; being non-cancelable, the user cannot
		// close it by pressing back.
		if (this.activity.dialog == null) {
			this.activity.dialog = LoadingDialogs.create(this.activity.context,
					this.activity.context.getResources().getText(R.string.loading)
							.toString());
			this.activity.dialog.setCancelable(false);
		}
		// Removing any earlier 101 before posting leaves a single pending message, delayed 150 ms
		// so that a quick reply removes it first.
		if (this.activity.handler
				.hasMessages(101)) {
			this.activity.handler
					.removeMessages(101);
		}
		this.activity.handler.sendEmptyMessageDelayed(
				101,
				150L);

	}

}
