/*
 * Keeps WebActivity's title bar and page loading in step with its WebView. When a page finishes,
 * its own title replaces the title text, a fixed instructions page gets the manual string instead,
 * and network images are unblocked. Each link followed inside the page loads in the same WebView.
 */
package com.zenbetra.member;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient
{

    final WebActivity activity;

    WebPageClient(WebActivity webactivity)
    {
        super();
        activity = webactivity;
    }

    @Override
    public void onPageFinished(WebView webview, String url)
    {
        String title = webview.getTitle();
        // Empty titles and titles starting with "about:" or "dc.tt" keep the current title text.
        if(!TextUtils.isEmpty(title) && !title.startsWith("about:") && !title.startsWith("dc.tt"))
            activity.titleView.setText(title);
        // This check runs after the title check, so for that URL the manual string wins.
        if("http://www.site.example/vip/instructions.html".equals(activity.url))
            activity.titleView.setText(activity.getResources().getString(R.string.manual));
        activity.webView.getSettings().setBlockNetworkImage(false);
        super.onPageFinished(webview, url);
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap bitmap)
    {
        super.onPageStarted(webview, url, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        // Returning true after loading the URL here keeps navigation inside this WebView.
        activity.webView.loadUrl(url);
        return true;
    }
}
