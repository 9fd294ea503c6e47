/*
 * Page callbacks for MallActivity. When a page finishes, it copies the page title into the
 * activity's title bar and lifts the network image block set in onCreate.
 */
package com.zenbetra.member.mall;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @Package com.zenbetra.member.mall
 */
class MallWebViewClient extends WebViewClient {
    final MallActivity  activity;


    MallWebViewClient(MallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView view, String url) {

        String t = view.getTitle();
        // Empty titles and titles starting with "about:" leave the current title in place.
        if (!TextUtils.isEmpty(t)){
            if (!t.startsWith("about:")) {
                activity.titleView.setText(t);
            }
        }
        // This runs after every finished page, so images stay unblocked for all later loads in
        // this view.
        activity.webView.getSettings().setBlockNetworkImage(false);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
