/*
 * Loads the first stored user's consumption records from the server into ConsumeRecActivity and
 * shows a cached copy in the meantime. onPreExecute sets the loading flag, schedules the delayed
 * dialog message 101 and fills the list from the cache. doInBackground posts the request and, on a
 * success reply with data, overwrites that cache with the raw response. onPostExecute clears the
 * flag and the dialog, then replaces the records on success or shows a toast otherwise.
 */
package com.zenbetra.member.scan;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ConsumeRecVo;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class ConsumeRecLoadTask extends AsyncTask<Object, Integer, Object> {

	final ConsumeRecActivity activity;

	ConsumeRecLoadTask(ConsumeRecActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}

		List<User> list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (list == null || list.size() == 0) {
			return null;
		}

		User u = list.get(0);

		JsonObject params2 = new JsonObject();
		params2.addProperty("userId", u.getUserId());
		String response = HttpUtil.getInstance().postRequest(activity.context, "venueScan/consumeRecord", params2, false);

		if (!TextUtils.isEmpty(response)) {
			try {
				ResultMessage<List<ConsumeRecVo>> addResult = JsonUtil.fromJson(response, new ConsumeRecListType(this)
						.getType());
				// Only a success code with non-null data is cached, so an error reply does not
				// replace cached records. The raw text is stored and parsed again by onPreExecute
				// with the same type.
				if (addResult != null && "100200".equals(addResult.getCode()) && addResult.getData() != null) {
					CacheStore.putCache(activity.context, "venueScan/consumeRecord/" + list.get(0).getUserId(),
							response);
				}
				// A parsed error reply is still returned so its message can be toasted.
				return addResult;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object o) {
		activity.loading = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}

		try {
			@SuppressWarnings("unchecked")
			ResultMessage<List<ConsumeRecVo>> result = (ResultMessage<List<ConsumeRecVo>>) o;

			// A null result leaves whatever records are already shown, including cached ones.
			if (result == null) {
				CommonUtils.showToast(activity.context, R.string.server_network_error);
			} else if ("100200".equals(result.getCode()) && result.getData() != null) {
				activity.records = result.getData();
				activity.adapter.notifyDataSetChanged();
			} else {
				// The list from the cache stays in place after a server error; the adapter is
				// refreshed anyway.
				CommonUtils.showToast(activity.context, result.getMessage());
				activity.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.loading = true;

		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.in_loading).toString());
			activity.dialog.setCancelable(false);
		}

		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150L);

		// Show the cached records while the request runs
		List<User> list = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		// The cache key is "venueScan/consumeRecord/" followed by the first user's id, the same
		// key doInBackground writes.
		if (list != null && list.size() > 0) {
			String json = CacheStore.getCache(activity.context, "venueScan/consumeRecord/" + list.get(0).getUserId());
			if (json != null) {
				try {
					@SuppressWarnings("unchecked")
					ResultMessage<List<ConsumeRecVo>> result = (ResultMessage<List<ConsumeRecVo>>) JsonUtil.fromJson(json, new ConsumeRecCacheListType(this).getType());
					// A cached reply with null data sets records to null, which the adapter shows
					// as zero rows.
					activity.records = result.getData();
					activity.adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
