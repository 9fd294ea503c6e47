/*
 * onCreate loads every stored Avd row through the DAO session and builds one full-size ImageView
 * page for each ad, or for each guide drawable when there are none. It then adds one indicator dot
 * per page and hands the activity to WelcomePagerAdapter and WelcomePageChangeListener. Handler
 * message 100 is shared: the ad branch sends it after a delay, and the skip click sends it at once
 * after cancelling the pending one.
 */
package com.zenbetra.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbetra.member.dao.Avd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Welcome screen: the stored ads as pages (a tap opens the ad, skip or 3 s open the home screen),
 * or, when no ads are stored, the guide pages, whose last page opens the home screen.
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {
	/**
	 * Guide pages in order; when no ads are stored, their count also sets the number of dots.
	 */
	static int[] guideImages = { R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5 };

	Context context;
	Handler handler = new WelcomeHandler(this);
	boolean showSkip;
	View skipView;
	ViewGroup indicatorLayout;
	List<View> pageViews = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		context = this;
		skipView = findViewById(R.id.skip);
		skipView.setOnClickListener(this);
		indicatorLayout = (ViewGroup) findViewById(R.id.dot_lay);
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

		List<Avd> avds = MyApplication.getDaoSession(context).getAvdDao().loadAll();
		// A null result and an empty list both fall through to the guide pages.
		if (avds != null && avds.size() > 0) {
			for (Avd avd : avds) {
				ImageView page = new ImageView(context);
				page.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader.getInstance().displayImage(avd.getImgUrl(), page);
				page.setOnClickListener(new WelcomeAvdClickListener(this, avd));
				pageViews.add(page);
			}
			skipView.setVisibility(View.VISIBLE);
			// Message 100 after 3000 ms is the automatic step on; it is only queued in the ad
			// branch.
			handler.sendEmptyMessageDelayed(100, 3000);
		} else {
			showSkip = true;
			for (int image : guideImages) {
				ImageView page = new ImageView(context);
				page.setScaleType(ImageView.ScaleType.FIT_XY);
				page.setImageResource(image);
				pageViews.add(page);
			}
			skipView.setVisibility(View.GONE);
		}
		// Dots are built after either branch, so their count always matches pageViews; only the
		// first starts blue, marking page 0.
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView dot = new ImageView(context);
			dot.setImageResource(i == 0 ? R.drawable.dot_blue : R.drawable.dot_gray);
			// Padding is given in pixels, not dp.
			dot.setPadding(6, 0, 6, 0);
			indicatorLayout.addView(dot);
		}
		// Both the adapter and the page listener receive this activity, whose pages and dots are
		// filled by this point.
		viewPager.setAdapter(new WelcomePagerAdapter(this));
		viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		// Skip: the home screen opens at once.
		handler.removeMessages(100);
		// Removing the pending delayed 100 first keeps the step from running a second time when
		// the 3 s timer would have fired.
		handler.sendEmptyMessage(100);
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
