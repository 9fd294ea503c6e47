/*
 * Handles the download-complete broadcast registered by AppUpdater.startDownload. For a successful
 * download it clears the cached version preferences, unregisters the owner's receiver and opens
 * the downloaded file in the package installer.
 */
package com.fenveto.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class DownloadReceiver extends BroadcastReceiver {

	final AppUpdater owner;

	public DownloadReceiver(AppUpdater owner) {
		this.owner = owner;
	}

	@Override
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (!action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
			return;

		// A missing extra gives -1, which finds no row, so the status is -1 and the method
		// returns.
		long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		int status = AppUpdater.getDownloadStatus(downloadManager, downId);
		// A failed download returns here and leaves the receiver registered.
		if (status != DownloadManager.STATUS_SUCCESSFUL)
			return;

		SharedPreferences preference = context.getSharedPreferences("zenbetra",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		editor.putString("ver_url", "");
		editor.putString("ver_desc", "");
		editor.putFloat("ver_no", 0.0f);
		// Resetting ver_downid to 0 stops the next checkUpdate from offering this file again.
		editor.putLong("ver_downid", 0);
		editor.commit();

		if (owner.receiver != null) {
			context.unregisterReceiver(owner.receiver);
		}

		Uri uri = downloadManager.getUriForDownloadedFile(downId);
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		installIntent.setDataAndType(uri,
				"application/vnd.android.package-archive");
		// NEW_TASK is needed because the context may not be an Activity. The read grant lets the
		// installer open the content URI.
		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(installIntent);
	}
}
