/*
 * Called by VersionCheckTask with a new-version flag and the app download URL.
 */
package com.fenveto.util;

public interface VersionCheckListener {
	public void onVersionResult(boolean hasNew, String url);
}
