/*
 * Asks the server for the latest app version on a background thread and caches the answer for
 * AppUpdater. doInBackground posts the manifest's channel, when there is one, to
 * version/getVersion and parses the reply with ResultTypeToken. onPostExecute, on the main thread,
 * stores the URL, description, force flag and version number in the 'zenbetra' preferences. The
 * listener is called only when the constructor flag is true. Failures are caught and printed.
 */
package com.fenveto.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.msg.VersionCheckDTO;

public class VersionCheckTask extends AsyncTask {
	private Logger log = Logger.getLogger("VersionTask");

	private Activity activity;

	private VersionCheckListener listener;

	private boolean showDialog = true;

	private VersionCheckDTO result;

	public VersionCheckTask(Activity a, boolean magicStatus) {
		activity = a;
		showDialog = magicStatus;
	}

	public String getMetaDataString(String name) {
		String str = null;
		try {
			ApplicationInfo appInfo = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data. The resulting exception is
			// caught and null is returned.
			str = appInfo.metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	public void setListener(VersionCheckListener listener) {
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// 获取渠道信息
		String channel = getMetaDataString("UMENG_CHANNEL");
		com.google.gson.JsonObject postParams = new com.google.gson.JsonObject();
		if(!TextUtils.isEmpty(channel)){
			postParams.addProperty("channel", channel);
		}
		String message = HttpUtil.getInstance().postRequest(this.activity,
				"version/getVersion", postParams, false);

		if (!TextUtils.isEmpty(message)) {
			try {
				ResultMessage<VersionCheckDTO> res = (ResultMessage<VersionCheckDTO>) JsonUtil
						.fromJson(message, new ResultTypeToken(this).getType());
				return res;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// An empty reply or a parse failure returns null, and onPostExecute ignores it.
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		try {
			ResultMessage<VersionCheckDTO> mesObj = (ResultMessage<VersionCheckDTO>) result;

			if (mesObj != null) {
				// Any code other than '100200' leaves the cached version data unchanged.
				if (!"100200".equals(mesObj.getCode())) {
					return;
				}

				this.result = mesObj.getData();

				if (this.result != null) {
					// 缓存版本信息
					SharedPreferences prefs = activity.getSharedPreferences(
							"zenbetra", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("ver_url", this.result.getAppUrl());
					editor.putString("ver_desc", this.result.getContents());
					editor.putString("ver_force", this.result.getUpdateForce());
					// A missing or non-numeric version throws here before commit, so nothing is
					// stored and the listener is not called.
					editor.putFloat("ver_no", Float.parseFloat(this.result.getAppversion()));
					editor.commit();

					if (showDialog) {
						if (this.listener != null) {
							listener.onVersionResult(false, this.result.getAppUrl());
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
