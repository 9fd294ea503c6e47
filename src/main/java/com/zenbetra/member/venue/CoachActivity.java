/*
 * Shows the personal trainer list for a venue passed in the "vo" extra, through a CoachFragment
 * found in the layout at R.id.coach_list. onCreate first calls showTrainers(null), then starts a
 * CoachLoadTask with this activity only when a venue is present. showTrainers hands the trainers
 * and the venue to the fragment and hides its coach_layout view. The back button closes the
 * screen, and analytics page tracking is paired across onResume and onPause.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.PersonalTrainer;
import com.zenbetra.member.msg.VenueDTO;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 私教列表页面
 */
public class CoachActivity extends FragmentActivity implements View.OnClickListener {

	private Logger tracker;

	private ImageView backButton;
	
	private TextView titleView;
	
	private Fragment fragment;
	
	boolean dataLoaded = false;
	
	boolean resumed = false;

	Context context;

	Handler handler = new CoachHandler(this);
	
	Dialog progressDialog;
	
	/**
	 * Set from the "vo" extra in onCreate; when it is null, no load task starts and the list keeps
	 * its null trainers.
	 */
	VenueDTO venue;

	/**
	 * 展示私教列表
	 * 
	 * @param trainers
	 *            私教列表
	 */
	final void showTrainers(List<PersonalTrainer> trainers) {
		
		// instanceof is false for null, so if the layout holds no CoachFragment at that id the
		// call does nothing.
		if (fragment instanceof CoachFragment) {
			((CoachFragment) fragment).setTrainers(trainers, venue);
			((CoachFragment) fragment).hideEmptyHint();
		}
	}


	/**
	 * 视图点击事件响应
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * activity初始化方法.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_coach);
		context = this;

		tracker = Logger.getLogger(getLocalClassName());
		// 对象初始化
		backButton = (ImageView) findViewById(R.id.common_back);
		titleView = (TextView) findViewById(R.id.common_title);

		// 点击事件绑定
		titleView.setText(R.string.coach_list);
		backButton.setOnClickListener(this);

		venue = (VenueDTO) getIntent().getSerializableExtra("vo");
		
		fragment = getSupportFragmentManager().findFragmentById(R.id.coach_list);

		// Runs before any loading, so the fragment starts with a null trainer list plus the venue,
		// and hideEmptyHint has already marked it loaded and hidden its coach_layout view.
		showTrainers(null);
		if (venue != null) {
			// Without a venue there is nothing to query, so the list stays as set just above.
			new CoachLoadTask(this).execute("");
		}
	}

	/**
	 * activity渲染后调用的方法;
	 */
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * activity隐藏时调用的对象.
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

}
