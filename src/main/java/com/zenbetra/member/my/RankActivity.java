/*
 * Shows rankings as three swipeable pages under three tabs with a sliding cursor image:
 * StepsRankFragment, RankFragment and RankFragment2, in that order. onCreate sizes the cursor to a
 * third of the screen, builds the fragment list, sets the pager adapter and page listener, and
 * then starts RankLoadTask. onAttachFragment records the fragments that the fragment manager
 * attaches, so initFragments reuses them instead of creating new ones. Unlike the order screens,
 * this one needs no login, and its only resume and pause work is analytics page timing.
 */
package com.zenbetra.member.my;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 * 
 */
public class RankActivity extends FragmentActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	
	Logger tracker;		//日志记录器
	
	TextView tabFirst, tabSecond, tabThird;
	private ViewPager viewPager;
	
	ImageView cursorView;
    int cursorPadding;		//游标偏移位移量
    int cursorOffset;	//游标偏移量
    public int currentTab;
    
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Held in fields so that onAttachFragment and initFragments share the same instances.
     */
    StepsRankFragment firstFragment;
    RankFragment secondFragment;
    RankFragment2 thirdFragment;
	
	Dialog progressDialog;
	Context context;	//上下文对象
	
	/**
	 * 创建页面Fragment
	 */
	private void initFragments() {
		// When the activity is recreated, super.onCreate reattaches the saved fragments, and
		// onAttachFragment stores them before this runs. The null checks therefore keep one
		// instance of each page instead of adding duplicates.
		if (firstFragment == null) {
			firstFragment = new StepsRankFragment();
		}
		fragments.add(firstFragment);
		if (secondFragment == null) {
			secondFragment = new RankFragment();
		}
		fragments.add(secondFragment);
		if (thirdFragment == null) {
			thirdFragment = new RankFragment2();
		}
		fragments.add(thirdFragment);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Matches the exact runtime class, so a subclass of any of these fragments is not stored
		// in any field.
		if (fragment.getClass() == StepsRankFragment.class) {
			firstFragment = (StepsRankFragment) fragment;
		} else if (fragment.getClass() == RankFragment.class) {
			secondFragment = (RankFragment) fragment;
		} else if (fragment.getClass() == RankFragment2.class) {
			thirdFragment = (RankFragment2) fragment;
		}
	}
	
	/**
	 * 初始化游标
	 */
	private void initCursor() {
		cursorView = (ImageView) findViewById(R.id.cursor);
		
		cursorPadding = 0;
		
		//获取屏幕宽度，计算游标偏移量
		DisplayMetrics metrics = new DisplayMetrics();
		RankActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Each tab is a third of the width. On a 1080-pixel screen the cursor is 360 pixels wide,
		// and with zero padding the offset is 360 / 2 = 180. On a 1000-pixel screen integer
		// division gives 333 and 166.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
		cursorView.setLayoutParams(params);
	    cursorOffset = ((metrics.widthPixels / 3 - cursorPadding) / 2);
		
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorView.setImageMatrix(matrix);
	}

	/**
	 * 主线程Handler
	 */
	Handler handler = new RankHandler(RankActivity.this);

	/**
	 * 是否正在读取
	 */
	boolean loading = false;
	
	/**
	 * 是否已读取
	 */
	boolean loaded = false;
	
	/**
	 * 设置Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_rank);
		
		context = this;
		tracker = Logger.getLogger(RankActivity.this.getLocalClassName());
		
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_rank);
		
		//绑定事件监听器
		backButton.setOnClickListener(RankActivity.this);
		
		//初始化ViewPager
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		
		//绑定页签事件监听器
		tabFirst = (TextView) findViewById(R.id.tab_first);
		tabSecond = (TextView) findViewById(R.id.tab_second);
		tabThird = (TextView) findViewById(R.id.tab_third);
		tabFirst.setOnClickListener(RankActivity.this);
		tabSecond.setOnClickListener(RankActivity.this);
		tabThird.setOnClickListener(RankActivity.this);
		
		initCursor();
		
		//创建ViewPager内容
		initFragments();
		
		//绑定ViewPager适配器和事件监听器
		viewPager.setAdapter(new RankPagerAdapter(RankActivity.this, getSupportFragmentManager(),fragments));
	    // Page 0 is selected before the listener is set, so the listener gets no callback for this
	    // initial selection.
	    viewPager.setCurrentItem(0);
	    viewPager.setOnPageChangeListener(new TabPageChangeListener(RankActivity.this));
	    
	    // Rankings load once per activity instance; onResume does not repeat the load.
	    new RankLoadTask(RankActivity.this).execute("");
	}
	
	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Tab n selects page n, which matches the order the fragments were added in initFragments.
		switch(v.getId()) {
			case R.id.back_button:
				finish();
				break;
			case R.id.tab_first:
				viewPager.setCurrentItem(0);
				break;
			case R.id.tab_second:
				viewPager.setCurrentItem(1);
				break;
			case R.id.tab_third:
				viewPager.setCurrentItem(2);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(RankActivity.this.getLocalClassName());
		MobclickAgent.onResume(RankActivity.this);
		
		super.onResume();
	}
	
	/**
	 * 屏幕停留时间end
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(RankActivity.this.getLocalClassName());
		MobclickAgent.onPause(RankActivity.this);
		
		super.onPause();
	}
	
}
