/*
 * Health entry screen that shows a server web page in a WebView and links to the health plan.
 * onCreate sets up the title bar, hides the action button, makes the plan title label open
 * HealthPlanActivity, then configures the WebView and loads the base URL followed by healthBank/1.
 * Clicks from the back button and the plan label both arrive in onClick.
 */
package com.zenbetra.member.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
	Context context;
	private Logger tracker;
	private ImageView backButton;
	private TextView titleView;
	private TextView actionButton;
	
	WebView webView;
	private ActivityDataInfo dataInfo;
	
	private Handler handler = new HealthMainHandler(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		case R.id.lbl_plan_title:
            Intent healthPlanIntent = new Intent(context, HealthPlanActivity.class);
            startActivity(healthPlanIntent);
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
		
		tracker = Logger.getLogger(getLocalClassName());

		backButton = (ImageView) findViewById(R.id.btn_back);
		actionButton = (TextView) findViewById(R.id.lbl_action);
		titleView = (TextView) findViewById(R.id.lbl_title);
		titleView.setText(R.string.health_title);
		// The action button gets its background and listener but starts hidden.
		actionButton.setBackgroundResource(R.drawable.action_logo);
		actionButton.setVisibility(View.GONE);
		actionButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		TextView planTitleView = (TextView) findViewById(R.id.lbl_plan_title);
		planTitleView.setOnClickListener(this);
		
        webView = (WebView) findViewById(R.id.web_content);
        webView.setWebViewClient(new HealthWebViewClient(this));
        webView.setWebChromeClient(new HealthMainChromeClient(this));
        
        // These settings enable JavaScript, DOM storage, an application cache in a private "cache"
        // directory, file access, pinch zoom and a wide-viewport layout scaled to fit the screen.
        WebSettings webSettings =  webView.getSettings();
        //网页js支持
        webSettings.setJavaScriptEnabled(true);
        //支持H5本地存储
        webSettings.setDomStorageEnabled(true);
        //开启应用内部Cache功能
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        //开启应用访问内部文件
        webSettings.setAllowFileAccess(true);
        //开启应用内部缓存功能
        webSettings.setAppCacheEnabled(true);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        
        // A WebView holds one WebViewClient, so this call replaces the HealthWebViewClient set
        // above, and HealthMainWebViewClient handles pages from here on.
        webView.setWebViewClient(new HealthMainWebViewClient(this));
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        
        // The "vo" extra is read as an ActivityDataInfo; a missing extra leaves dataInfo null.
        dataInfo = (ActivityDataInfo) getIntent().getSerializableExtra("vo");

        // healthBank/1 is appended directly to HttpUtil.getBaseUrl(), with no separator added
        // between them.
        webView.loadUrl(com.fenveto.util.HttpUtil.getBaseUrl() + "healthBank/1");
	}
	
	@Override
	protected void onPause() {
		// The analytics page end comes before the session pause, and onResume mirrors the order.
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
