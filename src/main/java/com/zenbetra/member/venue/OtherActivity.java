/*
 * Lists other venues for the provider whose id arrives as the "vpid" extra. onCreate wires an
 * XListView with both pull gestures off, stores the provider id and starts OtherVenueTask. The
 * pull callbacks post delayed runnables through handler. The two completion helpers stop the
 * list's progress indicators. A tap turns the chosen VenueDTO from venues into a Venue and opens
 * VenueDetailActivity.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.msg.VenueDTO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class OtherActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		me.maxwin.view.XListView.IXListViewListener {
	private Logger logger;

	private ImageView backButton;
	private TextView titleView;
	Context context;
	MyApplication app;

	private XListView listView;
	TextView emptyView;
	VenueListAdapter adapter;

	VenueClassifyDao classifyDao;
	AreaBusinessDao areaDao;

	Dialog loadingDialog;
	private ImageFileCache helper;
	private DisplayMetrics metrics;
	String providerId;

	List<VenueDTO> venues = new ArrayList<VenueDTO>();

	boolean isRefreshing = false;
	boolean isLoadingMore = false;

	/**
	 * The handler is made in a field initializer, so it exists before onCreate and before any pull
	 * callback can post to it.
	 */
	Handler handler = new OtherHandler(this);

	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new SimpleBitmapDisplayer()) // default
		.build();

	/**
	 * Both helpers stop the refresh and the load-more indicators, whichever gesture started. This
	 * one also sets the header's last-refresh label to "刚刚", so it suits the end of a refresh.
	 */
	final void onRefreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	
	final void onLoadComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * Each gesture posts its runnable with a 1000 ms delay instead of running it directly, so the
	 * work starts one second after the gesture.
	 */
	@Override
	public void onRefresh() {
		handler.postDelayed(new OtherLoadRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new OtherRefreshRunnable(this), 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue_search);
		
		context = this;
		app = (MyApplication) getApplication();
		logger = Logger.getLogger(getLocalClassName());
		helper = new ImageFileCache(context, false);
		metrics = DisplayUtil.getDisplayMetrics(context);

		backButton = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.other_venue);
		backButton.setOnClickListener(this);

		listView =  (XListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.msg);
		adapter = new VenueListAdapter(this);
		listView.setAdapter(adapter);
		// Both pull gestures start disabled, so onRefresh() and onLoadMore() fire only after they are enabled.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		listView.setEmptyView(emptyView);
		emptyView.setText("");
		
		DaoSession session = MyApplication.getDaoSession(context);
		classifyDao = session.getVenueClassifyDao();
		areaDao = session.getAreaBusinessDao();

		// This is read before the task starts. A missing extra leaves providerId null.
		providerId = getIntent().getStringExtra("vpid");
		//加载数据
		new OtherVenueTask(this).execute("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions run one ahead of venues, so the index is shifted down by one: position 1 maps
		// to venues.get(0).
		VenueDTO dto = venues.get(position-1);
		// Only the id, name and address are copied into the Venue. Its other fields stay unset
		// when it reaches VenueDetailActivity.
		Venue v = new Venue();
		v.setVenueId(dto.getVenueId());
		v.setVenueName(dto.getVenueName());
		v.setVenueAddress(dto.getVenueAddress());

		//场馆详情
		Intent intent = new Intent(this, VenueDetailActivity.class);
		intent.putExtra("vo", v);
		startActivity(intent);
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
