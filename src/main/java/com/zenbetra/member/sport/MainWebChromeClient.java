/*
 * Confirms every JavaScript alert() from the main screen's WebView without showing any dialog.
 */
package com.zenbetra.member.sport;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MainWebChromeClient extends WebChromeClient {

	final SportMainActivity activity;
	
	MainWebChromeClient(SportMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// Returning true after confirm() marks the alert as handled, so the page's script
		// continues.
		result.confirm();
		return true;
	}
	
	@Override  
    public void onReceivedTitle(WebView view, String title) {  
        super.onReceivedTitle(view, title);  
    }

}
