/*
 * Chrome callbacks for MallActivity. A JavaScript alert is logged under tag "ZZ" with its page URL
 * and message, then confirmed at once. Returning true means the WebView shows no dialog of its
 * own, and the page script goes on.
 */
package com.zenbetra.member.mall;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * @Package com.zenbetra.member.mall
 */
class MallChromeClient extends WebChromeClient{

    final MallActivity activity;


    MallChromeClient(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String msg,
                             JsResult result) {
        Log.e("ZZ", "url=" + url + " msg=" + msg);

        result.confirm();

        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
