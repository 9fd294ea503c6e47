package com.zenbetra.member;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeCallback extends WebChromeClient
{

    final WebActivity activity;

    WebChromeCallback(WebActivity webactivity)
    {
        super();
        activity = webactivity;
    }

    @Override
    public boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult)
    {
        // The url and message are logged and the result is confirmed before the base handler runs.
        Log.e("ZZ", (new StringBuilder()).append("url=").append(s).append(" msg=").append(s1).toString());
        jsresult.confirm();
        super.onJsAlert(webview, s, s1, jsresult);
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webview, String s)
    {
        // The title is not used here; WebPageClient sets it when the page finishes.
        super.onReceivedTitle(webview, s);
    }
}
