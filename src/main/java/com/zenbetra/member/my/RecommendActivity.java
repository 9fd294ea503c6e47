/*
 * Shows the friend recommendation page in a WebView, with a header button that opens
 * RecommendCodeActivity. onCreate enables JavaScript, DOM storage and an app cache in a private
 * directory, turns off local file access, and loads a fixed page. onResume requires a stored user:
 * without one it opens LoginActivity under request code 103, and with one it starts ShareUrlTask
 * to fetch the share link. If login returns while the user table is still empty, onActivityResult
 * closes the screen.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 展示推荐活动详情
 * 
 */
public class RecommendActivity extends Activity implements View.OnClickListener {

	Dialog progressDialog;
	private ImageView backButton;
	private TextView recommendView;
	
	private TextView titleView;
	
	Logger tracker;		//日志记录器
	
	Context context;	//上下文对象
	WebView webView;
	
	/**
	 * 主线程Handler
	 */
	Handler handler = new RecommendMessageHandler(RecommendActivity.this);

	/**
	 * 是否正在读取分享链接
	 */
	boolean loading = false;
	
	/**
	 * 是否已读取分享链接
	 */
	boolean loaded = false;

	public String pageUrl;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_firend_recommend);
		
		context = this;
		tracker = Logger.getLogger(RecommendActivity.this.getLocalClassName());
		
		backButton = (ImageView) findViewById(R.id.back_button);
		// This layout is shared with RecommendCodeActivity, which hides the same view; here the
		// view is shown with text and a click listener.
		recommendView = (TextView) findViewById(R.id.iv_edit);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_firend_recommend);
		recommendView.setText(R.string.yitiaojianfenxiang);
		recommendView.setVisibility(View.VISIBLE);
		recommendView.setOnClickListener(RecommendActivity.this);
		backButton.setOnClickListener(RecommendActivity.this);
		
		webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new RecommendWebViewClient(RecommendActivity.this));
		webView.setWebChromeClient(new RecommendChromeClient(RecommendActivity.this));
		
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);	// 激活WebView为 支持 js
		setting.setDomStorageEnabled(true);
		
		// getDir opens or creates a private app directory, and its path becomes the WebView app
		// cache location.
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
		
		webView.setWebViewClient(new RecommendWebViewClient(RecommendActivity.this));
		setting.setCacheMode(WebSettings.LOAD_DEFAULT);
		// The page loads once here; the share link is fetched separately in onResume.
		webView.loadUrl("https://www.company.example/recommend/index.html");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(103 == requestCode) {
			List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if(list == null || list.size() == 0) {
				finish();
				return;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.back_button:
				finish();
				break;
			case R.id.iv_edit:{
				// Started without a result request, so coming back from it runs onResume again,
				// which fetches the share link again when a user is stored.
				startActivity(new Intent(RecommendActivity.this, RecommendCodeActivity.class));
			}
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
		// Runs on every resume, including the return from a successful LoginActivity, which is
		// when a user who just signed in gets the share link fetched.
		List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if(list == null || list.size() == 0) {
			startActivityForResult(new Intent(RecommendActivity.this, LoginActivity.class), 103);
		} else {
			new ShareUrlTask(RecommendActivity.this).execute("");		//获取分享链接
		}
		MobclickAgent.onPageStart(RecommendActivity.this.getLocalClassName());
		MobclickAgent.onResume(RecommendActivity.this);
		
		super.onResume();
	}
	
	/**
	 * 屏幕停留时间end
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(RecommendActivity.this.getLocalClassName());
		MobclickAgent.onPause(RecommendActivity.this);
		
		super.onPause();
	}

}
