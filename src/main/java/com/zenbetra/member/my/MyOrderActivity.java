/*
 * Shows the signed-in member's orders as two swipeable pages, OrderListFragment(0) and
 * OrderListFragment(1), under two tabs with a sliding cursor image. onCreate wires the tabs to the
 * ViewPager, sizes the cursor and fills the adapter before it starts LoadOrdersTask. onResume
 * sends anyone with no stored user to LoginActivity under request code 103, and onActivityResult
 * closes the screen if the user table is still empty afterwards. Analytics page timing runs from
 * onResume to onPause.
 */
package com.zenbetra.member.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * 
 */
public class MyOrderActivity extends FragmentActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	
	Logger tracker;		//日志记录器
	
	/**
	 * Fields without private are visible to the other classes in this package, including the
	 * handler, page listener, adapter and task that are built with this activity.
	 */
	TextView tabFirst, tabSecond;
	private ViewPager viewPager;
	public int currentIndex;
	ImageView cursorView;
	int cursorOffset;	//游标偏移量
    int cursorPadding;		//游标偏移位移量
    
    private List<Fragment> fragments = new ArrayList<Fragment>();
	OrderListFragment firstFragment, secondFragment;
	
	Dialog progressDialog;
	Context context;	//上下文对象
	
	/**
	 * 创建页面Fragment
	 */
	private void initFragments() {
		// Fragments are added in the order of their index argument, so page 0 holds
		// OrderListFragment(0) and page 1 holds OrderListFragment(1); the tab clicks in onClick
		// depend on that order.
		firstFragment = new OrderListFragment(0);
		fragments.add(firstFragment);
		secondFragment = new OrderListFragment(1);
		fragments.add(secondFragment);
	}
	
	/**
	 * 初始化游标
	 */
	private void initCursor() {
		cursorView = (ImageView) this.findViewById(R.id.cursor);
		cursorPadding = 0;
		
		//获取屏幕宽度，计算游标偏移量
		DisplayMetrics metrics = new DisplayMetrics();
		MyOrderActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The cursor is as wide as one of the two tabs: on a 1080-pixel-wide screen it is 540
		// pixels, and with zero padding the offset is (540 - 0) / 2 = 270.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
		cursorView.setLayoutParams(params);
	    cursorOffset = ((metrics.widthPixels / 2 - cursorPadding) / 2);
		
		Matrix matrix = new Matrix();
		// The translation moves the drawable inside the cursor view; setImageMatrix only takes
		// effect when the view's scale type is matrix.
		matrix.postTranslate(cursorOffset, 0);
		cursorView.setImageMatrix(matrix);
	}

	/**
	 * 主线程Handler
	 */
	Handler handler = new MyOrderHandler(MyOrderActivity.this);

	/**
	 * 是否正在读取
	 */
	boolean loading = false;
	
	/**
	 * 是否已读取
	 */
	boolean loaded = false;
	
	/**
	 * 初始化Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_myorder);
		
		context = this;
		tracker = Logger.getLogger(MyOrderActivity.this.getLocalClassName());
		
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_my_order);
		
		//绑定事件监听器
		backButton.setOnClickListener(MyOrderActivity.this);
		
		//初始化ViewPager
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		
		//绑定页签事件监听器
		tabFirst = (TextView) findViewById(R.id.tab_first);
		tabSecond = (TextView) findViewById(R.id.tab_second);
		tabFirst.setOnClickListener(MyOrderActivity.this);
		tabSecond.setOnClickListener(MyOrderActivity.this);
		
		// initCursor runs before the adapter and page listener are set, so cursorOffset is already
		// computed before any page-change callback can fire.
		initCursor();
		
		//创建ViewPager内容
		initFragments();
		
		//绑定ViewPager适配器和事件监听器
		viewPager.setAdapter(new OrderPagerAdapter(MyOrderActivity.this, getSupportFragmentManager(),fragments));
	    viewPager.setCurrentItem(0);
	    viewPager.setOnPageChangeListener(new OrderPageChangeListener(MyOrderActivity.this));
	    
	    //读取订单
	    new LoadOrdersTask(MyOrderActivity.this).execute("");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 103 is the code onResume uses to open LoginActivity. If that returns with no stored
		// user, the screen closes.
		if(103 == requestCode) {
			List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if(list == null || list.size() == 0) {
				finish();
				return;
			}
		}
	}
	
	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Tab clicks only change the pager's page; this method does not touch the cursor or
		// currentIndex.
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
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		// Checked on every resume, so an empty user table opens LoginActivity with request code
		// 103, and its result is handled in onActivityResult.
		List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if(list == null || list.size() == 0) {
			startActivityForResult(new Intent(MyOrderActivity.this, LoginActivity.class), 103);
		}
		MobclickAgent.onPageStart(MyOrderActivity.this.getLocalClassName());
		MobclickAgent.onResume(MyOrderActivity.this);
		
		super.onResume();
	}
	
	/**
	 * 屏幕停留时间end
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(MyOrderActivity.this.getLocalClassName());
		MobclickAgent.onPause(MyOrderActivity.this);
		
		super.onPause();
	}
	
}
