package com.zenbetra.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbetra.member.dao.Avd;
import com.umeng.analytics.MobclickAgent;

/**
 * In-app browser. Extras: url and title, or vo (an ad, whose link is opened); type 1 means it was
 * opened from the welcome ads, so leaving it goes on to the home screen.
 */
public class WebActivity extends Activity implements View.OnClickListener {
	TextView titleView;
	String url;
	WebView webView;
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webdetail);
		titleView = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.web);
		findViewById(R.id.btnBack).setOnClickListener(this);

		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		type = intent.getIntExtra("type", 0);
		Avd avd = (Avd) intent.getSerializableExtra("vo");
		if (TextUtils.isEmpty(url) && avd != null) {
			url = avd.getUrl();
		}
		titleView.setText(intent.getStringExtra("title"));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// Images stay blocked until WebPageClient sees the page finished.
		settings.setBlockNetworkImage(true);
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebChromeCallback(this));
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		if (type == 1) {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}

	@Override
	protected void onPause() {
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
