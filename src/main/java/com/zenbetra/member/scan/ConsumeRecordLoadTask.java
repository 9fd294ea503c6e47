/*
 * Loads the details of one consume order for ConsumeInfoActivity. doInBackground posts the first
 * stored user's id together with the order number. It returns null when offline, when no user is
 * stored, on an empty body or on a parse error, and it caches each successful body. The UI-thread
 * callbacks share the activity's loading flag, dialog and handler message 101 with
 * DelayedDialogHandler, then put the records into the adapter and load the venue picture into the
 * header.
 */
package com.zenbetra.member.scan;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ConsumeInfo;
import com.zenbetra.member.msg.ResultMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.util.CacheStore;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.lang.reflect.Type;
import java.util.List;

class ConsumeRecordLoadTask extends
		AsyncTask<Object, Void, Object> {
	final ConsumeInfoActivity activity;

	ConsumeRecordLoadTask(ConsumeInfoActivity _activity) {
		activity = _activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage<ConsumeInfo> resp = null;
		// Offline gives null, which onPostExecute reports with the service failure toast.
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
			return resp;
		}
		List<User> users = MyApplication.getDaoSession(activity.context)
				.getUserDao().loadAll();
		if (users != null && users.size()!=0) {
			// Only the first stored user is used, both for the request and for the cache key.
			User user = users.get(0);
			JsonObject reqParams = new JsonObject();
			reqParams.addProperty("userId", user.getUserId());
			reqParams.addProperty("consumeOrder", activity.recordInfo.getConsumeOrder());
			String respBody = HttpUtil.getInstance().postRequest(activity.context,
					"venueScan/consumeRecordDet", reqParams, false);
			if (!TextUtils.isEmpty(respBody)) {
				try {
					// TypeToken is subclassed so that the full generic type
					// ResultMessage<ConsumeInfo> survives erasure and reaches Gson.
					Type t = new ConsumeInfoResultType(this).getType();
					resp = (ResultMessage<ConsumeInfo>) JsonUtil.fromJson(respBody, t);
					// Code "100200" with non-null data counts as success. Only such bodies are
					// cached, keyed by path, user id and consume order.
					if (resp!=null && "100200".equals(resp.getCode()) && resp.getData()!=null) {
						CacheStore.putCache(activity.context, "venueScan/consumeRecordDet/"+users.get(0).getUserId()+"/"+activity.recordInfo.getConsumeOrder(), respBody);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure is treated the same as no reply.
					resp = null;
				}
			}
		}
		return resp;
	}

	@Override
	protected void onPreExecute() {
		// DelayedDialogHandler reads this flag to decide whether the dialog is still wanted when
		// message 101 fires.
		activity.loading = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context,
					activity.context.getResources().getText(R.string.wait_load)
							.toString());
			activity.dialog.setCancelable(false);
		}
		// Any earlier pending 101 is removed, so only one delayed show is queued.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		// the dialog is shown only if loading takes longer than this delay
		activity.handler.sendEmptyMessageDelayed(
				101,
				150L);
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.loading = false;
		// Removing the pending 101 before dismissing means a load that finishes within the delay
		// never shows the dialog.
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		activity.emptyView.setText("未找到对应的使用信息");
		try {
			ResultMessage<ConsumeInfo> resultMsg = (ResultMessage<ConsumeInfo>)result;
			if (resultMsg==null) {
				CommonUtils.showToast(activity.context,
						R.string.service_failure);
				// The adapter is still refreshed on failure, so the list redraws from whatever
				// records it already holds.
				activity.adapter.notifyDataSetChanged();
			} else if ("100200".equals(resultMsg.getCode()) && resultMsg.getData() != null) {
				ConsumeInfo item = resultMsg.getData();
				// The records are replaced wholesale; a null list in the reply makes the adapter
				// show no groups.
				activity.records = item.getCrdList();
				activity.adapter.notifyDataSetChanged();
				// With no records, a newly created header is inserted at index 0 of the container
				// rather than into the list.
				if (activity.records==null || activity.records.size()==0) {
					View header = activity.createHeaderView();
					activity.container.addView(header, 0);
				}
				if (!TextUtils.isEmpty(item.getVenuePicUrl()) && item.getVenuePicUrl().startsWith("http")) {
					// insert the size suffix before the file extension
					String venuePicUrl = item.getVenuePicUrl();
					// For ".../pic.jpg" and a suffix S, the URL becomes ".../picS.jpg". A URL
					// whose last dot is at index 0, or that has no dot at all, is left unchanged.
					int idx = venuePicUrl.lastIndexOf(".");
					if (idx>0) {
						String str1 = venuePicUrl.substring(0, idx);
						String str2 = venuePicUrl.substring(idx, venuePicUrl.length());
						venuePicUrl = str1+activity.imageSuffix+str2;
					}
					
					// ConsumeInfoImageListener sets the loaded bitmap as the header background.
					ImageLoader.getInstance().loadImage(venuePicUrl, activity.imageOptions, new ConsumeInfoImageListener(this));
				}
			} else {
				// Any other code shows the server's message text, and the list is redrawn from its
				// current records.
				CommonUtils.showToast(activity.context,
						resultMsg.getMessage());
				activity.adapter.notifyDataSetChanged();
			}
		} catch (Exception ex) {
			// Exceptions are only printed, so the screen stays as it was after the dialog was
			// dismissed.
			ex.printStackTrace();
		}
	}
}
