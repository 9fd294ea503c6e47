/*
 * Shows the recommendation code page in a WebView with the same settings as the recommendation
 * screen, but loads a different fixed page. It reuses the activity_firend_recommend layout and
 * hides the header's edit view, so the back button is the only control with a listener. Unlike
 * RecommendActivity, it does no login check and starts no task; onResume and onPause only report
 * page timing to analytics.
 */
package com.zenbetra.member.my;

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
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的推荐码
 * 
 */
public class RecommendCodeActivity extends Activity implements View.OnClickListener {

	Dialog progressDialog;
	private ImageView backButton;
	private TextView hintView;
	
	private TextView titleView;
	
	Logger tracker;		//日志记录器
	
	Context context;	//上下文对象
	WebView webView;
	
	/**
	 * 主线程Handler
	 */
	Handler handler = new RecommendCodeMessageHandler(
			RecommendCodeActivity.this);

	/**
	 * 是否正在读取分享链接
	 */
	boolean loading = false;
	
	/**
	 * 是否已读取分享链接
	 */
	boolean loaded = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_firend_recommend);
		
		context = this;
		tracker = Logger.getLogger(RecommendCodeActivity.this.getLocalClassName());
		
		backButton = (ImageView) findViewById(R.id.back_button);
		hintView = (TextView) findViewById(R.id.iv_edit);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_firend_recommend);
		// Hidden because this screen gives no action to the view that RecommendActivity shows as a
		// button.
		hintView.setVisibility(View.GONE);
		backButton.setOnClickListener(RecommendCodeActivity.this);
		
		webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new RecommendCodeWebViewClient(RecommendCodeActivity.this));
		webView.setWebChromeClient(new RecommendCodeChromeClient(
				RecommendCodeActivity.this));
		
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);	// 激活WebView为 支持 js
		setting.setDomStorageEnabled(true);
		
		// Same private directory as the recommendation screen, so both WebViews point their app
		// cache at one path.
		String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		setting.setAppCachePath(cacheDirPath);		// 设置 缓存路径
		setting.setAllowFileAccess(false);			// 设置 不访问本地文件
		setting.setAppCacheEnabled(true);			// 设置 支持缓存
		
		setting.setCacheMode(WebSettings.LOAD_DEFAULT);
		setting.setBuiltInZoomControls(true);		// 设置出现缩放工具 
		setting.setSupportZoom(true);				//支持缩放
		setting.setUseWideViewPort(true);	//将图片调整到适合webView的大小
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);		// 支持内容重新布局
		setting.setLoadWithOverviewMode(true);
		
		webView.setWebViewClient(new RecommendCodeWebViewClient(RecommendCodeActivity.this));
		setting.setCacheMode(WebSettings.LOAD_DEFAULT);
		// Loaded once, when onCreate finishes configuring; nothing reloads it on resume.
		webView.loadUrl("https://www.company.example/recommend/receive.html");
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button gets this listener, so the default branch is not reached by any
		// view set up here.
		switch(v.getId()) {
			case R.id.back_button:
				finish();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Activity重新启动
	 */
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(RecommendCodeActivity.this.getLocalClassName());
		MobclickAgent.onResume(RecommendCodeActivity.this);
		
		super.onResume();
	}
	
	/**
	 * 屏幕停留时间end
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(RecommendCodeActivity.this.getLocalClassName());
		MobclickAgent.onPause(RecommendCodeActivity.this);
		
		super.onPause();
	}

}
