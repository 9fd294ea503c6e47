package com.zenbetra.member.healthnew;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HealthWebChromeClient extends WebChromeClient{
	final HealthMainActivity activity;

	HealthWebChromeClient(HealthMainActivity activity){
		this.activity = activity;
	}
	/**
	 * Confirms the alert at once so the page's script resumes, and returns true so that no default
	 * dialog shows for the answered alert.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result){ 
		result.confirm();
		return true;
	}
	
	@Override
	 public void onReceivedTitle(WebView view, String title) {
		 super.onReceivedTitle(view, title);
	}
}
