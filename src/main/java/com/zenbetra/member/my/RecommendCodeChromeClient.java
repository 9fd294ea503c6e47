/*
 * Chrome client for the recommend-code page's WebView. It answers JavaScript alerts itself and
 * leaves titles to the default handling.
 */
package com.zenbetra.member.my;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RecommendCodeChromeClient extends WebChromeClient {
    final RecommendCodeActivity activity;

    RecommendCodeChromeClient(RecommendCodeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
      // Confirming at once and returning true means no alert dialog appears and the script resumes
      // as if OK were pressed.
      result.confirm();
      return true;
    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
  }
