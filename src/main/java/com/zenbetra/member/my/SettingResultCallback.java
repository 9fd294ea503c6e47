/*
 * Handles the version check result for the settings screen. When result is false and the url is
 * non-empty, it creates an AppUpdater for the activity with argument "1" and checks that url.
 */
package com.zenbetra.member.my;

import com.fenveto.util.AppUpdater;
import com.fenveto.util.VersionCheckListener;

class SettingResultCallback implements VersionCheckListener {
	final SettingActivity activity;

	SettingResultCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVersionResult(boolean result, String url) {
		if (!result && !"".equals(url)) {
			AppUpdater updater = new AppUpdater(activity, "1");
			updater.checkUpdate(url);
		}
	}

}
