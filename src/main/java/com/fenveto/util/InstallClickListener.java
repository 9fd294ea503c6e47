/*
 * OK button of the install dialog. It clears the cached version data, unregisters any receiver the
 * owning AppUpdater registered, and opens the downloaded file in the package installer.
 */
package com.fenveto.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class InstallClickListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;
	final SharedPreferences preference;

	InstallClickListener(AppUpdater owner, SharedPreferences preference) {
		this.owner = owner;
		this.preference = preference;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// read the download id before it is cleared below
		long downid = preference.getLong("ver_downid", 0);

		SharedPreferences.Editor editor = preference.edit();
		editor.putString("ver_url", "");
		editor.putString("ver_desc", "");
		editor.putFloat("ver_no", 0.0f);
		editor.putLong("ver_downid", 0);
		// Resets the same four keys as DownloadReceiver, so ver_downid 0 keeps the next
		// checkUpdate from offering this file again.
		editor.commit();

		// The receiver is set only when this AppUpdater started the download. When the dialog
		// comes from an earlier download it is null and skipped.
		if (owner.receiver != null) {
			owner.activity.unregisterReceiver(owner.receiver);
		}

		DownloadManager mgr = (DownloadManager) owner.activity
				.getSystemService(Context.DOWNLOAD_SERVICE);

		Uri uri = mgr.getUriForDownloadedFile(downid);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// These flags let the installer run as a new task and read the content URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		owner.activity.startActivity(intent);
	}
}
