/*
 * Chrome client for the main web view.
 */
package com.zenbetra.member.health;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HealthMainChromeClient extends WebChromeClient {

	final HealthMainActivity activity;

	HealthMainChromeClient(HealthMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Confirms every JavaScript alert at once and returns true, so no alert dialog appears and
		// the page script goes on as if the user pressed OK.
		result.confirm();
		return true;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
