/*
 * Shows the health bank page in a WebView, loaded from HttpUtil's base URL plus "healthBank/1",
 * with HealthWebViewClient and HealthWebChromeClient attached. The plan button starts
 * HealthPlanTask. handler, dialog, loading and loaded are package-visible, so classes given this
 * activity can reach them.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.ActivityDataInfo;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class HealthMainActivity extends Activity implements View.OnClickListener {
    private ActivityDataInfo activityData;
    private Logger analyticsTracker;
    private ImageView backButton;
    private TextView titleView;
    private TextView actionButton;
    Context context;
    Handler handler = new HealthMainHandler(this);
    Dialog dialog;
    boolean loading = false;
    boolean loaded = false;
    WebView webView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.plan_button:
                // No task starts while loading is true, so repeated taps do not start extra
                // requests.
                if (!loading) new HealthPlanTask(this).execute("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_main);

        context = this;

        analyticsTracker = Logger.getLogger(this.getLocalClassName());

        backButton = (ImageView) this.findViewById(R.id.back_button);
        actionButton = (TextView) this.findViewById(R.id.action_button);
        titleView = (TextView) this.findViewById(R.id.title);

        titleView.setText(R.string.title_activity_health_main);
        actionButton.setBackgroundResource(R.drawable.app_submit_background);
        // The title-bar action button is styled but starts hidden.
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        TextView planButton = (TextView) findViewById(R.id.plan_button);
        planButton.setOnClickListener(this);

        this.webView = (WebView) findViewById(R.id.webview);

        this.webView.setWebViewClient(new HealthWebViewClient(this));
        this.webView.setWebChromeClient(new HealthWebChromeClient(this));
        WebSettings settings = this.webView.getSettings();

		/* 设置参数 */
        settings.setJavaScriptEnabled(true);
        // DOM storage and the app cache are on. The cache lives in the app-private "cache"
        // directory, which getDir creates if needed; mode 0 is MODE_PRIVATE.
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(this.getApplicationContext().getDir("cache", 0)
                .getPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Zoom is allowed. The wide viewport with overview mode starts the page scaled to the
        // screen width, and SINGLE_COLUMN lays text out to that width.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        this.webView.setWebViewClient(new HealthWebViewClient(this));
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        activityData = (ActivityDataInfo) getIntent().getSerializableExtra("vo");
        // The fixed path is joined to the base URL with no separator added, so any slash must come
        // from getBaseUrl.
        webView.loadUrl(com.fenveto.util.HttpUtil.getBaseUrl() + "healthBank/1");
    }

    @Override
    protected void onPause() {
        // Page tracking ends before pause and starts before resume, keyed by the local class name.
        MobclickAgent.onPageEnd(this.getLocalClassName());
        MobclickAgent.onPause(this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(this.getLocalClassName());
        MobclickAgent.onResume(this);

        super.onResume();
    }

}
