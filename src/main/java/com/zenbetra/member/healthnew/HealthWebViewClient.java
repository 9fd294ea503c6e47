/*
 * Keeps navigation inside the WebView: each requested URL is loaded in the same view, and
 * returning true stops the default handling.
 */
package com.zenbetra.member.healthnew;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HealthWebViewClient extends WebViewClient{
	final HealthMainActivity activity;

	HealthWebViewClient(HealthMainActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
	
	
}
