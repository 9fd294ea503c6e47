/*
 * Screen for choosing how many of each usable item to consume at a scanned venue. onCreate reads
 * the venueId extra and starts VenueSelLoadTask, which fills venueSel, venueItems, the header and
 * the expandable list. Meanwhile, the locally stored venue's name and picture are shown.
 * selectedCounts maps "group-child" keys to chosen counts, and the consume button turns every
 * positive count into a ConsumeUsing and hands the list to ConsumeInfoTask. Package-visible fields
 * are shared with the load task, the handler and the listeners.
 */
package com.zenbetra.member.scan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueDao;
import com.zenbetra.member.msg.ConsumeUsing;
import com.zenbetra.member.msg.VenueItem;
import com.zenbetra.member.msg.VenueItemDet;
import com.zenbetra.member.msg.VenueSel;
import com.zenbetra.member.venue.VenueDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ConsumeSelActivity extends FragmentActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener {
	private MyApplication app;
	private ImageFileCache requestHelper;
	private DisplayMetrics screenMetrics;
	Logger pageStats;
	ExpandableListView listView;
	private ImageView backButton;
	private TextView consumeButton;
	private TextView titleView;
	Context context;
	View emptyView;
	VenueExpandableAdapter listAdapter;
	/**
	 * Created lazily by VenueSelLoadTask, which also dismisses it when the request ends.
	 */
	Dialog loadingDialog;
	/**
	 * Item groups from the latest venue reply. The consume button looks entries up here using the
	 * positions stored in the selectedCounts keys.
	 */
	List<VenueItem> venueItems;
	public VenueSel venueSel;
	TextView venueNameView;
	View headerBackground;
	/**
	 * Header holding the venue name and picture. VenueSelLoadTask attaches it either as a list
	 * header or directly to the container.
	 */
	View headerView;
	LinearLayout container;
	/**
	 * Taken from the launching intent's "venueId" extra. It keys the request, the reply cache and
	 * the local venue lookup.
	 */
	String venueId;
	// keys are "group-child" positions of the selected items
	Map<String, Integer> selectedCounts = new HashMap<String, Integer>();

	/**
	 * Shared image options: memory and disk caching, EXIF orientation honoured, and plain bitmap
	 * display.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer()).build();
	/**
	 * True while VenueSelLoadTask has a request running.
	 */
	boolean loading = false;
	boolean refreshing = false;
	Handler handler = new ConsumeSelHandler(this);
	
	/**
	 * Inflates the header once. The load task later moves this same instance between the list and
	 * the container.
	 */
	private void initHeaderView() {
		headerView = LayoutInflater.from(context).inflate(
				R.layout.view_consume_header, null);
		headerBackground = headerView.findViewById(R.id.venueLayout);
		venueNameView = (TextView) headerView.findViewById(R.id.venueName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.consumeButton: {
			List<ConsumeUsing> cuList = new ArrayList<ConsumeUsing>();
			Iterator<Entry<String, Integer>> iter = selectedCounts.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Entry<String, Integer> entry = iter
						.next();
				String key = entry.getKey();
				Integer val = entry.getValue();
				// Null and zero counts are skipped, so an item whose count was set back to 0 is
				// not sent.
				if (val != null && val > 0) {
					ConsumeUsing cu = new ConsumeUsing();
					// Key "1-3" with value 2, for example, becomes a ConsumeUsing for child 3 of
					// group 1 in venueItems, with times "2".
					String[] idxInfo = key.split("-");
					int idxGroup = Integer.parseInt(idxInfo[0]);
					int idxChild = Integer.parseInt(idxInfo[1]);
					VenueItem item = venueItems.get(idxGroup);
					List<VenueItemDet> detList = item.getVidList();
					VenueItemDet det = detList.get(idxChild);
					cu.setItemId(det.getItemId());
					cu.setProductType(det.getProductType());
					cu.setTimes(val + "");
					cuList.add(cu);
				}
			}
			// Nothing is sent when no item has a positive count.
			if (cuList.size() > 0) {
				new ConsumeInfoTask(this).execute(cuList);
			}
		}
			break;
		// Opens the venue detail screen for the locally stored venue matching venueId, but only if
		// such a venue exists.
		case R.id.shareButton: {
			if (!TextUtils.isEmpty(venueId)) {
				List<Venue> venues = MyApplication.getDaoSession(context)
						.getVenueDao().queryBuilder()
						.where(VenueDao.Properties.VenueId.eq(venueId)).list();
				if (venues != null && venues.size() != 0) {
					Intent intent = new Intent(this, VenueDetailActivity.class);
					// The whole stored Venue goes as the "vo" extra.
					intent.putExtra("vo", venues.get(0));
					startActivity(intent);
				}
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_consume_sel);
		context = this;
		app = (MyApplication) getApplication();
		pageStats = Logger.getLogger(getLocalClassName());
		requestHelper = new ImageFileCache(context, false);
		screenMetrics = DisplayUtil.getDisplayMetrics(context);
		backButton = (ImageView) findViewById(R.id.backButton);
		consumeButton = (TextView) findViewById(R.id.consumeButton);
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText(R.string.activity_consume_sel);
		backButton.setOnClickListener(this);
		consumeButton.setOnClickListener(this);
		consumeButton.setVisibility(View.VISIBLE);
		consumeButton.setText(R.string.consume);
		container = (LinearLayout)findViewById(R.id.listLayout);
		listView = (ExpandableListView) findViewById(R.id.exListView);
		emptyView = findViewById(R.id.loadMoreText);
		ImageView shareButton = (ImageView)findViewById(R.id.shareButton);
		// The header must exist before the task starts, because execute runs onPreExecute
		// immediately and it may fill and attach the header from the cache.
		initHeaderView();
		listAdapter = new VenueExpandableAdapter(this);
		shareButton.setOnClickListener(this);
		listView.setOnGroupClickListener(new ConsumeSelGroupClickListener(this));
		Intent intent = getIntent();
		venueId = intent.getStringExtra("venueId");
		// The argument is ignored by the task, which reads venueId from the activity; that is why
		// venueId must be set first.
		new VenueSelLoadTask(this).execute("");
		// show the locally stored venue until the request returns
		List<Venue> venues = MyApplication.getDaoSession(context).getVenueDao()
				.queryBuilder().where(VenueDao.Properties.VenueId.eq(venueId))
				.list();
		if (venues != null && venues.size() != 0) {
			Venue venue = venues.get(0);
			venueNameView.setText(venue.getVenueName());
			// Only http URLs are loaded, and VenueImageLoadingListener receives the resulting
			// bitmap.
			if (!TextUtils.isEmpty(venue.getVenuePicUrl()) && venue.getVenuePicUrl().startsWith("http")) {
				ImageLoader.getInstance().loadImage(venue.getVenuePicUrl(),
						imageOptions, new VenueImageLoadingListener(this));
			}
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
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
}
