/*
 * Shows a shop page in a WebView under a title bar and a footer tab bar. The on-screen back button
 * and the hardware back key share one back sequence. Back first walks the WebView history. Once no
 * history is left, a two-press exit applies: the first press sets the application's exit state to
 * 1, shows a toast and posts a message that resets the state after two seconds. A second press
 * while the state is still 1 finishes this screen and returns to MainActivity. MallWebViewClient
 * and MallChromeClient keep this activity and use its titleView and webView, so both views are
 * bound before loadUrl.
 */
package com.zenbetra.member.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.zenbetra.member.MainActivity;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.fenveto.view.FooterView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class MallActivity extends Activity implements View.OnClickListener {

	WebView webView;
	TextView titleView;
	Context context;

	private FooterView footerView;

	private String shopUrl = "https://shop.example/";
	/**
	 * Built when the activity is constructed, so it exists before any back press; the delayed
	 * message 100 sent to it clears the exit state.
	 */
	private Handler handler = new MallHandler(this);
	private Logger dataLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall);
		context = MallActivity.this;
		dataLoader = Logger.getLogger(getLocalClassName());
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		titleView = (TextView) this.findViewById(R.id.title);
		webView = (WebView) this.findViewById(R.id.webView);
		titleView.setText(R.string.shopCart);
		btnBack.setOnClickListener(this);

		footerView = (FooterView) findViewById(R.id.tabFooter);
		footerView.setActivity(this);
		// Tab 3 marks this screen in the footer, and onResume selects it again each time the
		// screen returns.
		footerView.setCurrentTab(3);

		WebSettings webSettings = webView.getSettings();
		webSettings.setDatabaseEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// Network images stay blocked until MallWebViewClient.onPageFinished lifts the block, so
		// images load only after a page has finished.
		webSettings.setBlockNetworkImage(true);
		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		// The web view client writes the page title and lifts the image block; the chrome client
		// logs and confirms JavaScript alerts.
		webView.setWebViewClient(new MallWebViewClient(this));
		webView.setWebChromeClient(new MallChromeClient(this));
		webView.loadUrl(shopUrl);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			// The break inside this if skips the exit logic while history remains, so the exit
			// toast only appears once the first page is showing.
			if (webView.canGoBack()) {
				webView.goBack();
				break;
			}
			
			// a second press within two seconds exits to the main screen
			if (((MyApplication)context.getApplicationContext()).getExitState() == 1) {
				((MyApplication)context.getApplicationContext()).setExitState(2);
				finish();
				Intent intent = new Intent(MallActivity.this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.fadein, R.anim.fadein);
			} else {
				((MyApplication)context.getApplicationContext()).setExitState(1);
				// MallHandler receives message 100 after 2000 ms and sets the exit state back to
				// 0, which ends the window for a second press.
				handler.sendEmptyMessageDelayed(100, 2000L);
				Toast.makeText(MallActivity.this, R.string.app_exit, Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		// Runs the same back sequence as the btnBack case in onClick and returns true to consume
		// the key; other keys and actions go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (webView.canGoBack()) {
				webView.goBack();
				result = true;
			} else {
				if (((MyApplication)context.getApplicationContext()).getExitState() == 1) {
					((MyApplication)context.getApplicationContext()).setExitState(2);
					finish();
					Intent intent = new Intent(MallActivity.this, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					overridePendingTransition(R.anim.fadein, R.anim.fadein);
				} else {
					((MyApplication)context.getApplicationContext()).setExitState(1);
					handler.sendEmptyMessageDelayed(100, 2000L);
					Toast.makeText(MallActivity.this, R.string.app_exit, Toast.LENGTH_SHORT).show();
				}
				result = true;
			}
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		// The analytics page end is recorded here and paired with the page start in onResume.
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		footerView.setCurrentTab(3);
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/*
	 * 消除缩放提示
	 */
	public void setZoomControlGone(View view) {
		Class<?> classType;
		Field field;
		try {
			classType = WebView.class;
			// Uses reflection to replace WebView's private mZoomButtonsController field with a new
			// controller whose zoom controls are hidden. If the field is missing or cannot be set,
			// the exception is printed and the view keeps its own controls.
			field = classType.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
			try {
				field.set(view, mZoomButtonsController);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}

	
}
