/*
 * Shows a grid of personal trainers for one venue, with one of three empty states chosen by an int
 * type. setTrainers stores the list and venue and notifies the CoachAdapter when onAttach has
 * already created it. onCreateView inflates the grid, attaches that adapter and sets the empty
 * view for the type. Tapping a trainer opens CoachDetailActivity with the trainer and venue, the
 * more button opens CoachActivity for the venue, and in type 1 the empty button opens
 * VenueActivity. Page analytics start in onResume and end in onPause.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.PersonalTrainer;
import com.zenbetra.member.msg.VenueDTO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 私教列表
 */
public class CoachFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Logger tracker;

	private ImageFileCache helper;

	private DisplayMetrics metrics;

	/*
	 * 对象初始化
	 */
	FragmentActivity activity;
	
	private GridView gridView;

	List<PersonalTrainer> trainers;
	
	private CoachAdapter trainerAdapter;
	
	private TextView moreButton;
	
	/**
	 * Bound in onCreateView; hideEmptyHint hides it only when it already exists.
	 */
	View emptyLayout;
	
	/**
	 * 空列表类型.
	 */
	private int emptyType = 0;
	
	/** 
	 * 是否显示初始化提示
	 */
	boolean dataLoaded = false;
	
	/**
	 * Sent with both the more and the detail intents; CoachActivity starts no load when it is
	 * null.
	 */
	private VenueDTO venue;
	
	/**
	 * Built once per fragment with memory and disk caching and EXIF orientation.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
							.cacheInMemory(true)
							.cacheOnDisk(true)
							.considerExifParams(true)
							.displayer(new SimpleBitmapDisplayer())
							.build();
	
	/**
	 * 空构造方法.
	 */
	public CoachFragment() {}
	
	/**
	 * the constructor.
	 * 
	 * @param type
	 * 			0,1,2
	 */
	public CoachFragment(int type) {
		// Kept in the arguments too, which the framework hands to the fragment it recreates with
		// the empty constructor. Values other than 1 and 2 behave like 0.
		emptyType = type;
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}

	/**
	 * Sets dataLoaded even before the view exists. A call before onCreateView leaves emptyLayout
	 * null, so the layout inflated later is not hidden.
	 */
	public void hideEmptyHint() {
		dataLoaded = true;
		if (emptyLayout != null) {
			emptyLayout.setVisibility(View.GONE);
		}
	}
	
	/** 
	 * set the trainer data to this list.
	 */
	public void setTrainers(List<PersonalTrainer> trainers, VenueDTO venue) {
		// Both references are replaced, and the adapter is notified only after onAttach has
		// created it.
		this.trainers = trainers;
		this.venue = venue;
		if (trainerAdapter != null) {
			trainerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * activity渲染回调.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/** 
	 * 绑定activity回调.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = getActivity();
		// Arguments override emptyType so that a recreated fragment keeps its type; a missing key
		// reads as 0.
		if (getArguments() != null) {
			emptyType = getArguments().getInt("type");
		}

		// A new adapter is built on each attach with this fragment and is set on the grid in
		// onCreateView.
		trainerAdapter = new CoachAdapter(this);
		
		helper = new ImageFileCache(this.activity, false);
		metrics = DisplayUtil.getDisplayMetrics(this.activity);

		tracker = Logger.getLogger(getClass().getSimpleName());
	}

	/**
	 * 视图点击事件响应.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.coach_more) {
			Intent intent = new Intent(activity, CoachActivity.class);
			// A null venue makes CoachActivity show the list without loading.
			intent.putExtra("vo", venue);
			activity.startActivity(intent);
			
		} else if (v.getId() == R.id.empty_button) {
			// 跳转场馆
			Intent intent = new Intent(activity, VenueActivity.class);
			activity.startActivity(intent);
		}
	}

	/**
	 * 创建视图,填充list.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();

		View view = inflater.inflate(R.layout.container_coach_list, container, false);
		gridView = (GridView) view.findViewById(R.id.listView);
		moreButton = (TextView) view.findViewById(R.id.coach_more);
		emptyLayout = view.findViewById(R.id.coach_layout);
		
		// Attaches the adapter created in onAttach, which has already run by this point in the
		// fragment lifecycle.
		gridView.setAdapter(trainerAdapter);
		gridView.setOnItemClickListener(this);
		
		// 空列表自定义类型
		if (emptyType == 2) {
			TextView emptyView = (TextView) view.findViewById(R.id.empty_hint);
			emptyView.setText("\u8be5\u573a\u9986\u6ca1\u6709\u79c1\u6559");
			gridView.setEmptyView(emptyView);
		} else if (emptyType == 1) {
			View emptyView = view.findViewById(R.id.empty_layout);
			TextView emptyHint = (TextView) view.findViewById(R.id.empty_text);
			emptyHint.setText(R.string.title_hint);
			emptyHint.setCompoundDrawablePadding(10);
			emptyHint.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty_hint, 0, 0);
			gridView.setEmptyView(emptyView);
			
			// The empty button is wired only in type 1.
			view.findViewById(R.id.empty_button).setOnClickListener(this);
		} else {
			TextView emptyView = (TextView) view.findViewById(R.id.empty_hint);
			emptyView.setText("\u62b1\u6b49,\u6682\u65e0\u76f8\u5173\u79c1\u6559\u4fe1\u606f");
			emptyView.setCompoundDrawablePadding(10);
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty_hint, 0, 0);
			gridView.setEmptyView(emptyView);
		}
		
		moreButton.setText(R.string.view_more);
		moreButton.setOnClickListener(this);
		
		return view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, CoachDetailActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, a CoachDetailActivity already in the task has the
		// activities above it closed, instead of another detail screen stacking on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The position indexes trainers directly.
		intent.putExtra("vo", trainers.get(position));
		intent.putExtra("venue", venue);
		activity.startActivity(intent);
	}

	/**
	 * activity隐藏回调.
	 */
	@Override
	public void onPause() {
		// Fragment page names use the simple class name, unlike the activities' local class name.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		super.onPause();
	}

	/**
	 * activity渲染回调.
	 */
	@Override
	public void onResume() {
		MobclickAgent.onPageStart(getClass().getSimpleName());
		super.onResume();
	}

}
