package com.zenbetra.member.my;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbetra.member.ShareActivity;
import com.zenbetra.member.msg.ShareVo;

class RecommendWebViewClient extends WebViewClient {
    final RecommendActivity activity;

    RecommendWebViewClient(RecommendActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      if ("zenbetra://share/action".equals(url)) {
        // ShareUrlTask fills pageUrl from cache or network. While pageUrl is empty, the share link
        // does nothing.
        if (!TextUtils.isEmpty(this.activity.pageUrl)) {
          ShareVo shareVo = new ShareVo();
          shareVo.setType(2);
          shareVo.setTitle("推荐有礼");
          shareVo.setDesc("晴川这厢有礼了，推荐好友送积分！！！");
          shareVo.setUrl(this.activity.pageUrl);
          shareVo.setPic("");
          Intent intent = new Intent(this.activity.context, ShareActivity.class);
          intent.putExtra("type", 1);
          intent.putExtra("vo", shareVo);
          intent.setFlags(1073741824);
          this.activity.startActivity(intent);
        }
        } else if (!TextUtils.isEmpty(url)&&url.endsWith(".apk")){
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.setData(Uri.parse(url));
            this.activity.startActivity(it);
        }else {
        view.loadUrl(url);
      }
        return true;
    }
  }
