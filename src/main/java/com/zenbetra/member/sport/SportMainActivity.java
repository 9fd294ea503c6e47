/*
 * Shows the sport main page in a WebView, loaded from a fixed path under HttpUtil's base URL, with
 * custom page and chrome clients bound to this activity. The buy-card button opens
 * SportCardActivity, and back closes the screen. A card extra "vo" is read into activityInfo, and
 * a MainHandler is created with this activity.
 */
package com.zenbetra.member.sport;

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

public class SportMainActivity extends Activity implements View.OnClickListener {

	private Logger pageHelper;

	private ImageView backButton;

	private TextView titleView, rightButton;

	Context context;

	WebView webView;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.buy_card_button:
			// This starts SportCardActivity without the is_buy extra, so it opens on its first
			// page.
			startActivity(new Intent(context, SportCardActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// views
		setContentView(R.layout.activity_sport_main);
		context = this;
		pageHelper = Logger.getLogger(getLocalClassName());

		// find views
		backButton = (ImageView) findViewById(R.id.back_button);
		rightButton = (TextView) findViewById(R.id.right_button);
		titleView = (TextView) findViewById(R.id.title_view);

		// init views
		titleView.setText(R.string.title_sport_main);
		rightButton.setBackgroundResource(R.drawable.home_nav_btn_calendar);
		// The right button gets a calendar background and a listener but stays hidden, and onClick
		// has no case for it.
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		TextView buyCardButton = (TextView) findViewById(R.id.buy_card_button);
		buyCardButton.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new MainWebChromeClient(this));

		WebSettings settings = webView.getSettings();
		// JavaScript and DOM storage are turned on so scripted pages and their local storage work
		// inside the WebView.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// The app cache lives in a private app directory named "cache", which getDir creates if
		// needed.
		settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);

		// A wide viewport with overview mode starts the page zoomed out to fit the screen width,
		// and the single-column algorithm reflows text into one column.
		settings.setUseWideViewPort(true);
	    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	    settings.setLoadWithOverviewMode(true);
	    
		webView.setWebViewClient(new MainWebViewClient(this));

		settings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// This is null when the launching intent carries no "vo" extra.
		activityInfo = (ActivityDataInfo) getIntent().getSerializableExtra("vo");

		// The page address is the base URL joined directly to a relative path, with no separator
		// added here.
		webView.loadUrl(com.fenveto.util.HttpUtil.getBaseUrl() + "noWorries/noWorriesIndex");
	}

	private ActivityDataInfo activityInfo;

	private Handler handler = new MainHandler(this);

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
