/*
 * Keeps every link that the main screen's WebView follows inside that WebView, loading it there
 * and reporting the navigation as handled.
 */
package com.zenbetra.member.sport;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {

	final SportMainActivity activity;
	
	MainWebViewClient(SportMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
	
}
