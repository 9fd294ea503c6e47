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
    public boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult)
    {
        // The url and message are logged and the result is confirmed; true means no default dialog shows.
        Log.e("ZZ", (new StringBuilder()).append("url=").append(url).append(" msg=").append(message).toString());
        jsresult.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webview, String title)
    {
        // The title is not used here; WebPageClient sets it when the page finishes.
        super.onReceivedTitle(webview, title);
    }
}
