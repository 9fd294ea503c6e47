/*
 * Keeps navigation inside the web view.
 */
package com.zenbetra.member.health;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HealthMainWebViewClient extends WebViewClient {

	final HealthMainActivity activity;

	HealthMainWebViewClient(HealthMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads each requested URL in the same view and returns true, so the system does not hand
		// the link to another app.
		view.loadUrl(url);
		return true;
	}
}
