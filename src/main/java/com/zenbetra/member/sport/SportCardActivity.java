/*
 * Card hub with two pages in a ViewPager, a PrepaidCardListFragment first and a
 * SportCardListFragment second, switched by swipe or by the two tab labels. A cursor image half
 * the screen wide marks the tabs. The card list loads only when a user is stored locally.
 * Otherwise onResume opens LoginActivity for request 103, and onActivityResult then either loads
 * or finishes. The is_buy extra opens the second page directly, and the right button opens the
 * refund records.
 */
package com.zenbetra.member.sport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SportCardActivity extends FragmentActivity implements View.OnClickListener {

	public int currentTab;

	private Logger pageHelper;

	private ImageView backButton;

	private TextView titleView;

	Context context;

	private ViewPager viewPager;

	/**
	 * The order here is the page order: index 0 is the prepaid card list and index 1 is the
	 * purchase list, matching the indexes used by onClick and switchTab.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	ImageView cursorView;

	TextView tabLeft, tabRight;

	PrepaidCardListFragment cardFragment;

	SportCardListFragment buyFragment;

	int cursorOffset;

	int cursorMargin;

	private void initFragments() {
		cardFragment = new PrepaidCardListFragment(1);
		fragments.add(cardFragment);

		buyFragment = new SportCardListFragment(this);
		fragments.add(buyFragment);
	}

	/**
	 * The cursor is half the screen wide. With cursorOffset 0, the margin is a quarter of the
	 * width, so on a screen 1080 pixels wide the cursor is 540 wide and its image is shifted 270
	 * to the right.
	 */
	private void initCursor() {
		cursorView = (ImageView) findViewById(R.id.cursor);

		cursorOffset = 0;

		// Get the screen width
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(metrics.widthPixels / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
		cursorView.setLayoutParams(lp);

		cursorMargin = (metrics.widthPixels / 2 - cursorOffset) / 2;

		// ImageView control matrix
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorMargin, 0);
		cursorView.setImageMatrix(matrix);
	}

	/**
	 * tabId is a page index: 0 for the prepaid card list, 1 for the purchase list.
	 */
	public void switchTab(int tabId) {
		viewPager.setCurrentItem(tabId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 103 is the login request started in onResume. If there is still no stored user
		// after login returns, the screen closes; otherwise the card list loads now.
		if (103 == requestCode) {
			List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if (users == null || users.size() == 0) {
				finish();
			} else {
				new CardListLoadTask(this).execute("");
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.right_button:
			Intent intent = new Intent(this, RefundRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.tab_left:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tab_right:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// views
		setContentView(R.layout.activity_sport_card);
		context = this;
		pageHelper = Logger.getLogger(getLocalClassName());

		// find views
		backButton = (ImageView) findViewById(R.id.back_button);
		TextView rightButton = (TextView) findViewById(R.id.right_button);
		titleView = (TextView) findViewById(R.id.title_view);

		// init views
		titleView.setText(R.string.title_card);
		rightButton.setText(R.string.title_refund_record);
		rightButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		tabLeft = (TextView) findViewById(R.id.tab_left);
		tabRight = (TextView) findViewById(R.id.tab_right);
		tabLeft.setOnClickListener(this);
		tabRight.setOnClickListener(this);

		initCursor();

		// The fragments must exist before the adapter is built, because the adapter receives this
		// list.
		initFragments();
		viewPager.setAdapter(new CardPagerAdapter(this, this.getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);

		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

		// is_buy, sent by SportOkActivity among others, overrides the default first page and shows
		// the purchase list.
		if (getIntent().getBooleanExtra("is_buy", false)) {
			viewPager.setCurrentItem(1);
		}

		List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
		// Loading is skipped when no user is stored; onResume starts the login for that case.
		if (users != null && users.size() > 0) {
			new CardListLoadTask(this).execute("");

		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// This check runs on every resume, so the login screen opens each time the activity comes
		// back without a stored user.
		List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (users == null || users.size() == 0) {
			startActivityForResult(new Intent(this, LoginActivity.class), 103);
		}
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
