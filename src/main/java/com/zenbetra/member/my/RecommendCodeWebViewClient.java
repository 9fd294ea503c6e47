package com.zenbetra.member.my;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RecommendCodeWebViewClient extends WebViewClient {
    final RecommendCodeActivity activity;

    RecommendCodeWebViewClient(RecommendCodeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      // The prefix check is case-sensitive; every other URL loads in this same view.
      if ((!TextUtils.isEmpty(url)) && (url.startsWith("zenbetra://Recommend"))) {
        // 推荐码在 "=" 之后
        String shareCode = "";
        int index = url.indexOf("=");
        if (index > 0) {
          shareCode = url.substring(index + 1, url.length());
        }
        if (!TextUtils.isEmpty(shareCode)) {
          RecommendCodeTask task = new RecommendCodeTask(this.activity);
          task.execute(new String[]{shareCode});
        }
      }
      else {
        view.loadUrl(url);
      }
        return true;
    }
  }
