/*
 * Drives the in-app update flow around the system DownloadManager and the 'zenbetra' shared
 * preferences. checkUpdate looks up the stored download id. If that download has finished it shows
 * an install dialog; otherwise it removes the download and shows an upgrade prompt built from the
 * cached version number and description. Choosing OK there calls startDownload, which registers a
 * DownloadReceiver, enqueues the file and stores the new id. A forceFlag of "0" adds a Cancel
 * button to both dialogs; any other value, null included, leaves only OK on a dialog that cannot
 * be cancelled.
 */
package com.fenveto.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.zenbetra.member.R;

public class AppUpdater {
	private String forceFlag;
	Activity activity;
	/**
	 * Set only by startDownload, and read by DownloadReceiver and InstallClickListener to
	 * unregister it. It stays null for an instance that reaches the install dialog through an
	 * earlier download.
	 */
	DownloadReceiver receiver;

	public AppUpdater(Activity av, String forceFlag) {
		activity = av;
		this.forceFlag = forceFlag;

	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static int getDownloadStatus(DownloadManager dm, long downId) {
		// Stays -1 when the query returns no row, for example for an id that was already removed,
		// so callers treat it like any unfinished state.
		int status = -1;
		DownloadManager.Query query = new DownloadManager.Query()
				.setFilterById(downId);
		Cursor cursor = null;
		try {
			cursor = dm.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor
						.getColumnIndex(DownloadManager.COLUMN_STATUS);
				status = cursor.getInt(columnIndex);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return status;
	}

	@SuppressLint("NewApi")
	private void showCachedDialog() {
		SharedPreferences preference = activity.getSharedPreferences("zenbetra",
				Activity.MODE_PRIVATE);

		String ver_desc = preference.getString("ver_desc", activity
				.getResources().getString(R.string.str_version_default_desc));

		AlertDialog.Builder builder = new Builder(activity,
				AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle(activity.getResources().getString(
				R.string.str_version_ready_to_update));
		builder.setMessage(ver_desc);
		builder.setPositiveButton(
				activity.getResources().getString(R.string.str_ok),
				new InstallClickListener(this, preference));

		if ("0".equals(forceFlag)) {
			builder.setNegativeButton(
					activity.getResources().getString(R.string.str_cancel),
					new DismissClickListener(this));
		}

		builder.setCancelable(false);
		builder.create().show();
	}

	@SuppressLint("NewApi")
	final void startDownload(final String app_url) {
		if (TextUtils.isEmpty(app_url))
			return;

		int index = app_url.lastIndexOf("/");
		if (index <= 0)
			return;

		String fileName = app_url.substring(index);
		receiver = new DownloadReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		// Registered before enqueue so the completion broadcast for this download can reach it.
		// Each call registers a fresh receiver and replaces the field.
		activity.registerReceiver(receiver, filter);

		// 调用android下载服务
		DownloadManager dm = (DownloadManager) activity
				.getSystemService(Context.DOWNLOAD_SERVICE);
		Request request = new Request(Uri.parse(app_url));
		request.setAllowedNetworkTypes(Request.NETWORK_MOBILE
				| Request.NETWORK_WIFI);

		// 下载过程和下载完成后通知栏有通知消息。
		request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

		request.setMimeType("application/vnd.android.package-archive");

		// 启用多媒体库扫描
		request.allowScanningByMediaScanner();

		// 在download ui里面可以查看下载的内容。
		request.setVisibleInDownloadsUi(true);

		// 默认的下载文件名
		request.setDestinationInExternalFilesDir(activity,
				Environment.DIRECTORY_DOWNLOADS, fileName);

		request.setTitle(activity.getResources().getString(
				R.string.str_version_download));
		request.setDescription(activity.getResources().getString(
				R.string.str_version_downloading));

		long id = dm.enqueue(request);
		SharedPreferences preference = activity.getSharedPreferences("zenbetra",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		// Saved so a later checkUpdate can find the finished file and offer installation without
		// downloading again.
		editor.putLong("ver_downid", id);
		editor.commit();
	}

	@TargetApi(11)
	public void checkUpdate(String url) {
		SharedPreferences preference = activity.getSharedPreferences("zenbetra",
				Activity.MODE_PRIVATE);
		// 0 is both the default and the value written once installation starts, and it means no
		// download is pending.
		long downid = preference.getLong("ver_downid", 0);
		if (downid > 0) {
			DownloadManager dm = (DownloadManager) activity
					.getSystemService(Context.DOWNLOAD_SERVICE);
			if (getDownloadStatus(dm, downid) == DownloadManager.STATUS_SUCCESSFUL) {
				showCachedDialog();
				return;
			}
			// Any other status, including -1 for an unknown id, cancels the download and deletes
			// its partial file before the prompt is shown again.
			dm.remove(downid);
		}

		// Defaults to 1.0 when VersionCheckTask has not stored a number, which gives a title
		// ending in '1.0'.
		Float ver_no = preference.getFloat("ver_no", 1.0f);
		String ver_desc = preference.getString("ver_desc", activity
				.getResources().getString(R.string.str_version_default_desc));

		AlertDialog.Builder builder = new Builder(activity,
				AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle(activity.getResources().getString(
				R.string.str_version_upgrade)
				+ ver_no);
		builder.setMessage(ver_desc);
		builder.setPositiveButton(
				activity.getResources().getString(R.string.str_ok),
				new DownloadClickListener(this, url));
		if ("0".equals(forceFlag)) {
			builder.setNegativeButton(
					activity.getResources().getString(R.string.str_cancel),
					new IgnoreClickListener(this));
		}

		builder.setCancelable(false);
		builder.create().show();
	}
}
