/*
 * Hosts two tabs in a ViewPager, the balance fragment and the integral fragment, with a cursor
 * image under the tab titles. onCreate reads the "wallet" extra, sizes the cursor, and builds the
 * fragments in page order (0 balance, 1 integral), which the tab clicks rely on. Each onResume
 * checks for a stored user: without one it opens LoginActivity with request code 103, and
 * onActivityResult closes the page if there is still none; with one it starts BalanceTask and
 * IntegralLoadTask.
 */
package com.zenbetra.member.my.integral;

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
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
 * 余额和积分两个标签页
 */
public class MyIntegralActivity extends FragmentActivity implements OnClickListener {
	private Logger statistics;
	private ImageView backButton;
	private TextView titleView;	//导航上面的标题
	Context context;
	ImageView cursorView;	//下划线游标图片
	/**
	 * Set to 0 in initCursor, so the offset below depends only on screen width.
	 */
	int cursorWidth;
	/**
	 * Horizontal shift of the cursor image inside its view, in pixels.
	 */
	int cursorOffset;
	public int tabIndex;
	
	private ViewPager viewPager;
	TextView balanceTab;
	TextView recordTab;
	BalanceFragment balanceFragment;
	IntegralMenuFragment recordFragment;
	/**
	 * The order of this list is the page order of the pager.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private String walletMoney;	//我的钱包的余额
	Dialog dialog;
	boolean resumed = false;
	boolean finishing = false;
	Handler handler = new MyIntegralHandler(this);

	/**
	 * 设置几个标签的内容
	 */
	private void initFragments(){
		// walletMoney has to be read from the intent before this runs, as onCreate does, because
		// the fragment receives the amount only here.
		balanceFragment = new BalanceFragment(walletMoney);
		fragments.add(balanceFragment);
		recordFragment = new IntegralMenuFragment(1);
		fragments.add(recordFragment);
	}
	
	/**
	 * 根据屏幕大小，初始化指示位图，设置平移移动的位置
	 */
	private void initCursor(){
		cursorView = (ImageView)findViewById(R.id.cursor);
		cursorWidth = 0;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The cursor view is half the screen width, the width of one tab.
		LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels / 2, LayoutParams.WRAP_CONTENT);
		cursorView.setLayoutParams(params);
		//获得上面那个横线的偏移量
		
		cursorOffset = (dm.widthPixels / 2 - cursorWidth) / 2;
		
		// With cursorWidth 0 the offset is a quarter of the screen width; for 1080 px it is (540 -
		// 0) / 2 = 270, and the matrix moves the image right by that much.
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorView.setImageMatrix(matrix);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 103:
			//登录之后，重新加载积分
			List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
			// Closes the page when the login screen comes back with still no stored user.
			if(userList == null || userList.size() == 0){
				finish();
			}
			IntegralLoadTask task = new IntegralLoadTask(this);
			task.execute("");
			break;
		}
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		//返回按钮
		case R.id.back_button:
			finish();
			break;
		//余额
		case R.id.balance_tab:
			// Page indexes match the order set in initFragments.
			viewPager.setCurrentItem(0);
			break;
		//积分链接
		case R.id.integral_tab:
			viewPager.setCurrentItem(1);
			break;
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.activity_my_integral);
		context = this;
		statistics = Logger.getLogger(getLocalClassName());
		backButton = (ImageView)findViewById(R.id.back_button);
		titleView = (TextView)findViewById(R.id.title_text);
		titleView.setText(R.string.wallet);		//我的钱包
		backButton.setOnClickListener(this);
		
		viewPager = (ViewPager)findViewById(R.id.vp_pager);
		balanceTab = (TextView)findViewById(R.id.balance_tab);
		recordTab = (TextView)findViewById(R.id.integral_tab);
		balanceTab.setOnClickListener(this);
		recordTab.setOnClickListener(this);
		
		// May be null, in which case BalanceFragment shows no amount at first.
		walletMoney = getIntent().getStringExtra("wallet");
		
		// The cursor is sized before the pager is set up.
		initCursor();
		initFragments();
		viewPager.setAdapter(new MyIntegralPagerAdapter(this, this.getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		//如果没有登录，则转到登录页面
		List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if(userList == null || userList.size() == 0){
			Intent intent = new Intent(this, LoginActivity.class);
			// Request code 103 is the one onActivityResult handles.
			startActivityForResult(intent, 103);
		}else{
			//读取余额并显示
			BalanceTask task = new BalanceTask(this);
			task.execute("");
			
			IntegralLoadTask integralTask = new IntegralLoadTask(this);
			integralTask.execute("");
		}
		
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
