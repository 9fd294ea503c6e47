/*
 * OK button of the upgrade prompt. It starts downloading the URL given to checkUpdate through the
 * owning AppUpdater.
 */
package com.fenveto.util;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;
	final String url;

	DownloadClickListener(AppUpdater owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.startDownload(url);
	}
}
