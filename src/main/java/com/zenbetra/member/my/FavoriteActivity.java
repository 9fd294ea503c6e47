/*
 * Shows the member's favourites in three swipeable tabs: a venue list, courses and coaches. The
 * three fragments go into the fragments list in that order, and a FragmentListAdapter serves them
 * to the ViewPager. Tapping a tab label jumps the pager to index 0, 1 or 2. A cursor image one
 * third of the screen wide marks the tab, and page changes go to a TabPageChangeListener2 built
 * with this activity. Each resume starts a FavoriteLoadTask when a user is stored locally.
 */
package com.zenbetra.member.my;

import android.content.Context;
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
import com.zenbetra.member.venue.CoachFragment;
import com.zenbetra.member.venue.CourseFragment;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends FragmentActivity implements View.OnClickListener
{
	Context context;
	TextView firstTab, secondTab, thirdTab;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * The list order is the page order, so onClick's setCurrentItem indices 0, 1 and 2 refer to
	 * venues, courses and coaches.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	VenueListFragment infoFragment;
	CourseFragment courseFragment;
	CoachFragment coachFragment;
	private ViewPager viewPager;
	public int pageIndex;
	ImageView cursorView;
	int indicatorOffset, indicatorPadding;
	private Logger statTracker;

	/**
	 * Call this once only. A second call would append three more fragments and give the pager six
	 * pages.
	 */
	private void initFragments()
	{
		infoFragment = new VenueListFragment();
		fragments.add(infoFragment);

		courseFragment = new CourseFragment(1);
		fragments.add(courseFragment);

		coachFragment = new CoachFragment(1);
		fragments.add(coachFragment);
	}

	private void initIndicator()
	{
		cursorView = (ImageView) findViewById(R.id.tab_cursor_image);
		indicatorPadding = 0;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The cursor is one third of the screen wide, one slot per tab, and -2 is
		// LayoutParams.WRAP_CONTENT for its height.
		cursorView.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels / 3, -2));
		// The horizontal shift of the cursor image inside its slot. For a 1080 px screen with zero
		// padding, the slot is 360 px and the offset is (360 - 0) / 2 = 180.
		indicatorOffset = (dm.widthPixels / 3 - indicatorPadding) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorOffset, 0);
		// The image matrix moves the drawable by indicatorOffset within the view, so the view's
		// own position does not change.
		cursorView.setImageMatrix(matrix);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.common_back_button:
				finish();
				break;

			case R.id.tabhost_nearby:
				viewPager.setCurrentItem(0);
				break;

			case R.id.tabhost_hot:
				viewPager.setCurrentItem(1);
				break;

			case R.id.tabhost_notice:
				viewPager.setCurrentItem(2);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_main);
		context = this;
		statTracker = Logger.getLogger(getLocalClassName());

		backButton = (ImageView) findViewById(R.id.common_back_button);
		titleView = (TextView) findViewById(R.id.common_title_text);
		titleView.setText(R.string.my_favorite);
		backButton.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.favorite_viewpager);
		firstTab = ((TextView) findViewById(R.id.tabhost_nearby));
		secondTab = ((TextView) findViewById(R.id.tabhost_hot));
		thirdTab = ((TextView) findViewById(R.id.tabhost_notice));
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		thirdTab.setOnClickListener(this);

		initIndicator();
		// The fragments must be in the list before the adapter below is built from it.
		initFragments();
		FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(fragmentListAdapter);
		viewPager.setCurrentItem(0);
		// The listener is attached after the initial setCurrentItem(0).
		viewPager.setOnPageChangeListener(new TabPageChangeListener2(this));
	}

	@Override
	protected void onPause()
	{
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// Any user row in the local database counts as logged in. Without one, no load starts and
		// the fragments keep whatever they show.
		List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (userList != null && userList.size() > 0)
		{
			// A new task starts on every resume, so going back to this screen reloads the
			// favourites each time.
			new FavoriteLoadTask(this).execute("");
		}

		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
