/*
 * Shows venues from the local greenDAO database as a list or as clustered map markers. The results
 * are filtered by search text, area, category and type, and ordered by a chosen sort. Each filter
 * tab opens a popup whose listener object receives this activity, and the search box starts
 * SearchActivity, whose result sets searchKey. Every change ends in loadVenues, which rebuilds the
 * query from the shared fields areaValue, categoryIndex, typeIndex, sortIndex, searchKey and, in
 * map mode, visibleBounds. onCreate must fill the DAOs and the option lists before its first
 * loadVenues call.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zenbetra.member.MainActivity;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Area;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.zenbetra.member.dao.AreaDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.VType;
import com.zenbetra.member.dao.VTypeDao;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueArea;
import com.zenbetra.member.dao.VenueAreaDao;
import com.zenbetra.member.dao.VenueClass;
import com.zenbetra.member.dao.VenueClassDao;
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.dao.VenueDao;
import com.zenbetra.member.dao.VenueType;
import com.zenbetra.member.dao.VenueTypeDao;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.dialog.OrderPopup;
import com.fenveto.dialog.SearchFilterPopup;
import com.fenveto.dialog.VenueClassifyPopup;
import com.fenveto.dialog.VenueTypePopup;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.ImageFileCache;
import com.fenveto.util.Logger;
import com.fenveto.view.FooterView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.maxwin.view.XListView;

public class VenueActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		BaiduMap.OnMapLoadedCallback, me.maxwin.view.XListView.IXListViewListener {
	Context context;
	private Handler handler = new VenueHandler(this);
	private DisplayMetrics metrics;
	private View listContainer;
	private View mapContainer;
	private XListView listView;
	private VenueListAdapter2 adapter;
	private VenueDao venueDao;
	private AreaDao areaDao;
	private FooterView footer;
	TextView searchText;
	TextView areaLabel;
	TextView categoryLabel;
	TextView sortLabel;
	TextView filterLabel;
	ImageView clearButton;
	/**
	 * Passed to SearchFilterPopup together with areaValue as the current area choice.
	 */
	String areaSelection = "1";
	/**
	 * "0" or empty means no area filter. A "8888-" prefix means a distance limit, and any other
	 * value is an area id matched through VenueArea.
	 */
	String areaValue = "0";
	private ClusterManager<VenueClusterItem> clusterManager;
	/**
	 * Index into categories. The chosen entry's VcId of "0" applies no category filter.
	 */
	int categoryIndex = 0;
	/**
	 * Index into sortOptions, also read by the switch in loadVenues. Only values 2 to 6 add an
	 * ordering.
	 */
	int sortIndex = 0;
	/**
	 * Index into venueTypes. Index 0 is the prepended label entry and means no type filter.
	 */
	protected int typeIndex = 0;
    Dialog dialog;
	private MapView mapView;
	private TextView locationText;
	private TextView locateButton;
	BaiduMap baiduMap;
	private MyApplication app;
	/**
	 * While true, the four filter tabs ignore clicks.
	 */
	private boolean busy = false;
	boolean pendingRefresh = false;
	private ImageFileCache loadingDialog;
	LinearLayout categoryTab;
	LinearLayout areaTab;
	LinearLayout sortTab;
	LinearLayout filterTab;
	private TextView emptyView;
	
	/**
	 * Selects map or list mode. It also decides whether loadVenues limits results to visibleBounds
	 * and redraws markers.
	 */
	boolean showMap = false;
	
	private String searchKey = "";
	
	/**
	 * Current query result, replaced on each loadVenues call. onItemClick and showVenueMarkers
	 * read it.
	 */
	List<Venue> venues;
	public List<Area> areas = new ArrayList<Area>();
	List<VenueClassify> categories = new ArrayList<VenueClassify>();
	ArrayList<String> sortOptions = new ArrayList<String>();
	
	VenueClassifyDao classifyDao;
	VenueTypeDao venueTypeDao;
	AreaBusinessDao areaBusinessDao;
	/**
	 * Loaded in onCreate, where a label entry may be inserted at index 0.
	 */
	protected List<VenueType> venueTypes = new ArrayList<VenueType>();
	Logger logger;
	/**
	 * Minimum height of the selected-marker drawable, measured once in onCreate.
	 */
	int markerHeight;
	/**
	 * Null until set. While null, map mode applies no bounds filter.
	 */
	LatLngBounds visibleBounds;

	/**
	 * Caches images in memory and on disk. RGB_565 stores 2 bytes per pixel, half of ARGB_8888.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
			.considerExifParams(true).displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).build();
	
	/**
	 * Only toggles the clear button: hidden for empty text, shown otherwise. It never runs a
	 * query.
	 */
	private TextWatcher searchWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
		        int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			//clearButton visibility
			String content = s.toString();
			if(TextUtils.isEmpty(content)) {
				clearButton.setVisibility(View.GONE);
			} else {
				clearButton.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Dispatches by view id. Each tab's label and its container share a case, so tapping either
	 * opens the same popup.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.ev_title_bar_search:
			Intent search = new Intent(VenueActivity.this, SearchActivity.class);
			search.putExtra("key", searchText.getText().toString());
			startActivityForResult(search, 100);
			break;
		// The text is cleared and the search screen opens with an empty key. searchKey itself
		// changes only when that screen returns a result.
		case R.id.clearSearchButton:
			searchText.setText("");
			Intent search2 = new Intent(VenueActivity.this, SearchActivity.class);
			search2.putExtra("key", "");
			startActivityForResult(search2, 100);
			break;
		case R.id.tab_area_label:
		case R.id.tab_area:
			if(busy) return;
			// A white background and a down triangle mark the tab whose popup is open.
			areaTab.setBackgroundColor(0xFFFFFFFF);
			areaLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_triangle, 0);
			SearchFilterPopup searchFilterPopup = new SearchFilterPopup(this, areas, areaSelection, areaValue);
			searchFilterPopup.setListener(new AreaFilterListener(VenueActivity.this));
			int[] location = new int[2];
			areaTab.getLocationOnScreen(location);
			int x = location[0];
			int y = -5;
			// The popup is anchored to social_wrap at the tab's horizontal centre, with y fixed at
			// -5. For example, a tab at screen x 240 with width 240 gives 360.
			searchFilterPopup.showAt(findViewById(R.id.social_wrap), x + areaTab.getWidth()/2, y);
			break;
		case R.id.tab_category_label:
		case R.id.tab_category:
			if(busy) return;
			categoryTab.setBackgroundColor(0xFFFFFFFF);
			categoryLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_triangle, 0);
			VenueClassifyPopup venueClassPopup = new VenueClassifyPopup(this, categories, categoryIndex, 0);
			venueClassPopup.setListener(new ClassifyFilterListener(VenueActivity.this));
			int[] categoryLocation = new int[2];
			categoryTab.getLocationOnScreen(categoryLocation);
			int categoryX = categoryLocation[0];
			int categoryY = -5;
			venueClassPopup.showAt(findViewById(R.id.social_wrap), categoryX + categoryTab.getWidth()/2, categoryY);
			break;
		case R.id.tab_sort_label:
		case R.id.tab_sort:
			if(busy) return;
			sortTab.setBackgroundColor(0xFFFFFFFF);
			sortLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_triangle, 0);
			OrderPopup orderPopup = new OrderPopup(this, sortOptions, sortIndex, 0);
			orderPopup.setListener(new SortFilterListener(VenueActivity.this));
			int[] sortLocation = new int[2];
			sortTab.getLocationOnScreen(sortLocation);
			int x1 = sortLocation[0];
			int y1 = -5;
			orderPopup.showAt(findViewById(R.id.social_wrap), x1 + sortTab.getWidth()/2, y1);
			break;
		case R.id.tv_tab_category_filter:
		case R.id.tab_filter:
			if(busy) return;
			filterTab.setBackgroundColor(0xFFFFFFFF);
			filterLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_triangle, 0);
			VenueTypePopup venueTypePopup = new VenueTypePopup(this, venueTypes, typeIndex, 0);
			venueTypePopup.setListener(new TypeFilterListener(VenueActivity.this));
			int[] typeLocation = new int[2];
			filterTab.getLocationOnScreen(typeLocation);
			int x4 = typeLocation[0];
			int y4 = -5;
			venueTypePopup.showAt(findViewById(R.id.social_wrap), x4 + filterTab.getWidth()/2, y4);
			break;
		// Flipping showMap swaps which container is visible. The reload then applies or drops the
		// bounds filter and markers for the new mode, and the map recentres on the stored location
		// at zoom 14.
		case R.id.tv_tab_content_toggle:
            showMap = !showMap;
            if(showMap) {
            	mapView.setVisibility(View.VISIBLE);
            	mapContainer.setVisibility(View.VISIBLE);
            	listContainer.setVisibility(View.INVISIBLE);
            } else {
            	mapView.setVisibility(View.INVISIBLE);
            	mapContainer.setVisibility(View.INVISIBLE);
            	listContainer.setVisibility(View.VISIBLE);
            }
            loadVenues();
            MyApplication myApp = (MyApplication) getApplication();
            moveMapTo(new LatLng(myApp.getLatitude(), myApp.getLongitude()), 14);
			break;
		case R.id.tv_refresh_location:
			MyApplication myApp2 = (MyApplication) getApplication();
			moveMapTo(new LatLng(myApp2.getLatitude(), myApp2.getLongitude()), 14);
			break;
		}
	}
	
	/**
	 * Builds a MapStatus with only target and zoom set, and applies it at once without animation.
	 */
	private void moveMapTo(LatLng target, int zoom) {
		MapStatusUpdate mapStatus = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(target).zoom(zoom).build()); 
		baiduMap.setMapStatus(mapStatus); 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu SDK must be initialised before setContentView inflates the layout that
		// contains the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_long_list);
		context = this;
		logger = Logger.getLogger(getLocalClassName());
		app = (MyApplication) this.getApplication();
		loadingDialog = new ImageFileCache(context, false);
		metrics = DisplayUtil.getDisplayMetrics(context);
		searchText = (TextView) findViewById(R.id.ev_title_bar_search);
		clearButton = (ImageView) findViewById(R.id.clearSearchButton);
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(this);
		searchText.addTextChangedListener(searchWatcher);
		searchText.setOnClickListener(this);
		
		footer = (FooterView) findViewById(R.id.footer_tabs);
		footer.setActivity(this);
		footer.setCurrentTab(1);
		
		listView = (XListView)findViewById(R.id.listview);
		emptyView = (TextView) findViewById(R.id.emptyView);		

		adapter = new VenueListAdapter2(this);
		listView.setAdapter(adapter);
		// Both pull gestures are off, because loadVenues fetches the whole result in one query.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		listView.setEmptyView(emptyView);
		emptyView.setText("");

		areaLabel = (TextView) findViewById(R.id.tab_area_label);
		categoryLabel = (TextView) findViewById(R.id.tab_category_label);
		sortLabel = (TextView) findViewById(R.id.tab_sort_label);
		filterLabel = (TextView)findViewById(R.id.tv_tab_category_filter);
		areaTab = (LinearLayout) findViewById(R.id.tab_area);
		categoryTab = (LinearLayout) findViewById(R.id.tab_category);
		sortTab = (LinearLayout) findViewById(R.id.tab_sort);
		filterTab = (LinearLayout) findViewById(R.id.tab_filter);

		areaLabel.setOnClickListener(this);
		categoryLabel.setOnClickListener(this);
		sortLabel.setOnClickListener(this);
		filterLabel.setOnClickListener(this);
		areaTab.setOnClickListener(this);
		categoryTab.setOnClickListener(this);
		sortTab.setOnClickListener(this);
		filterTab.setOnClickListener(this);
		
		mapContainer = findViewById(R.id.ll_tab_content_location);
		locationText = (TextView) findViewById(R.id.tv_location);
		locateButton = (TextView) findViewById(R.id.tv_refresh_location);
        showMap = false;
		View toggle = findViewById(R.id.tv_tab_content_toggle);
		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		listContainer = findViewById(R.id.ll_tab_content_list);
		// The map container starts GONE, so the list shows first. The toggle later switches
		// between VISIBLE and INVISIBLE.
		mapContainer.setVisibility(View.GONE);
		toggle.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		baiduMap.setOnMapLoadedCallback(this);

		locationText.setText(app.getGpsAddress());
		clusterManager = new ClusterManager<VenueClusterItem>(this, baiduMap);
        // The cluster manager receives map status changes, so it can regroup markers when the map
        // is panned or zoomed.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
		markerHeight = getResources().getDrawable(R.drawable.ic_theater_map_selected).getMinimumHeight();
        clusterManager.setOnMyListener(clusterListener);
        baiduMap.setOnMarkerClickListener(markerListener);
        baiduMap.setMyLocationEnabled(true);
        // The my-location dot uses the application's stored coordinates with a fixed direction of
        // 100.
        MyLocationData locData = new MyLocationData.Builder().direction(100).latitude(app.getLatitude()).longitude(app.getLongitude()).build();
        baiduMap.setMyLocationData(locData);
		
		DaoSession session = MyApplication.getDaoSession(context);
		classifyDao = session.getVenueClassifyDao();
		areaBusinessDao = session.getAreaBusinessDao();
		venueTypeDao = session.getVenueTypeDao();
		// Must run before the sort popup or sortLabel use sortOptions.
		initLabels();

		categories = classifyDao.loadAll();
		areaDao = session.getAreaDao();
		areas = areaDao.loadAll();

		venueDao = session.getVenueDao();
		venues = venueDao.loadAll();
		
		venueTypes = venueTypeDao.loadAll();
		// Inserts a label-only type at index 0, so index 0 in the type popup means no filter. The
		// name check prevents a second insert. A null or empty table gets no entry.
		if(venueTypes != null && venueTypes.size() > 0 && !"筛选".equalsIgnoreCase(venueTypes.get(0).getVtName())) {
			VenueType vt = new VenueType();
			vt.setVtName("筛选");
			venueTypes.add(0, vt);
		}

		loadVenues();
	}
	
	/**
	 * Builds two queries, qb and big, with identical filters. big's rows are used only for the
	 * price sorts 5 and 6.
	 */
	final void loadVenues() {
		String classifyIndex = null;
		// When categoryIndex is out of range, classifyIndex stays null and no category filter is
		// applied.
		if(categories != null && categoryIndex < categories.size()) {
			VenueClassify item = categories.get(categoryIndex);
			classifyIndex = item.getVcId();
		}
		QueryBuilder<Venue> qb = venueDao.queryBuilder();
		// second query collects the unpriced venues, appended after the priced ones when sorting by price
		QueryBuilder<Venue> big = venueDao.queryBuilder();
		logger.trackWarn("zz search key=" + searchKey);
		// The text box mirrors the key. LIKE with % on both sides matches any substring, so the
		// key "gym" matches "City Gym Center".
		if(!TextUtils.isEmpty(searchKey)) {
			searchText.setText(searchKey);
			qb.where(VenueDao.Properties.VenueName.like("%"+ searchKey + "%"));
			big.where(VenueDao.Properties.VenueName.like("%"+ searchKey + "%"));
		} else {
			searchText.setText("");
		}
		
		if(!TextUtils.isEmpty(areaValue) && !"0".equals(areaValue)) {
			// "8888-<n>" selects venues within a distance instead of an area
			if(areaValue.startsWith("8888-")) {
				// "8888-3000" gives near = 3000 and keeps rows with Distance at or below 3000. A
				// non-numeric suffix makes parseInt throw NumberFormatException.
				int near = Integer.parseInt(areaValue.substring("8888-".length(), areaValue.length()));
				qb.where(VenueDao.Properties.Distance.le(near));
				big.where(VenueDao.Properties.Distance.le(near));
			} else {
				// Joins VenueArea on its VenueId and keeps venues linked to the area id in
				// areaValue.
				qb.join(VenueArea.class, VenueAreaDao.Properties.VenueId).where(VenueAreaDao.Properties.VaId.eq(areaValue));
				big.join(VenueArea.class, VenueAreaDao.Properties.VenueId).where(VenueAreaDao.Properties.VaId.eq(areaValue));
			}
		}
		if(!TextUtils.isEmpty(classifyIndex) && !"0".equals(classifyIndex)) {
			qb.join(VenueClass.class, VenueClassDao.Properties.VenueId).where(VenueClassDao.Properties.VcId.eq(classifyIndex));
			big.join(VenueClass.class, VenueClassDao.Properties.VenueId).where(VenueClassDao.Properties.VcId.eq(classifyIndex));
		}
		// Index 0 is skipped because it is the label entry without a type id.
		if(typeIndex > 0 && typeIndex < venueTypes.size()) {
			VenueType type = venueTypes.get(typeIndex);
			qb.join(VType.class, VTypeDao.Properties.VenueId).where(VTypeDao.Properties.VtId.eq(type.getVtId()));
			big.join(VType.class, VTypeDao.Properties.VenueId).where(VTypeDao.Properties.VtId.eq(type.getVtId()));
		}

		// Indices 0 and 1 add no ordering, so rows come back in database order.
		switch(sortIndex) {
        case 2:
        	qb.orderAsc(VenueDao.Properties.Distance);
            break;
        case 3:
        	qb.orderDesc(VenueDao.Properties.Pop);
            break;
        case 4:
			qb.orderDesc(VenueDao.Properties.Evaluate);
			break;
        case 5:
			// Venues priced above "0" are sorted in qb. big collects the venues priced at exactly
			// "0", so they always come after the priced ones in either direction. Venues with a
			// null price match neither query.
			qb.where(VenueDao.Properties.AveragePrice.gt("0"));
        	qb.orderAsc(VenueDao.Properties.AveragePrice);
        	big.where(VenueDao.Properties.AveragePrice.eq("0"));
        	big.orderAsc(VenueDao.Properties.AveragePrice);
			break;
        case 6:
			qb.where(VenueDao.Properties.AveragePrice.gt("0"));
        	qb.orderDesc(VenueDao.Properties.AveragePrice);
			big.where(VenueDao.Properties.AveragePrice.eq("0"));
        	big.orderDesc(VenueDao.Properties.AveragePrice);
			break;

		}
		
		// Map mode keeps only venues inside the box between the visible southwest and northeast
		// corners.
		if(showMap && visibleBounds != null) {
			qb.where(VenueDao.Properties.Latitude.le(visibleBounds.northeast.latitude),
					VenueDao.Properties.Latitude.ge(visibleBounds.southwest.latitude),
					VenueDao.Properties.Longitude.le(visibleBounds.northeast.longitude),
					VenueDao.Properties.Longitude.ge(visibleBounds.southwest.longitude));
			big.where(VenueDao.Properties.Latitude.le(visibleBounds.northeast.latitude),
					VenueDao.Properties.Latitude.ge(visibleBounds.southwest.latitude),
					VenueDao.Properties.Longitude.le(visibleBounds.northeast.longitude),
					VenueDao.Properties.Longitude.ge(visibleBounds.southwest.longitude));
		}
		venues = qb.list();
		// The unpriced venues from big are appended to the end of the priced list.
		if(sortIndex == 6 || sortIndex == 5) {
			List<Venue> bigPrice = big.list();
			if(bigPrice != null && bigPrice.size() > 0) venues.addAll(bigPrice);
		}

		adapter.notifyDataSetChanged();
		// The empty-state text and icon are set only after a query has run, so the list is blank
		// before the first load.
		emptyView.setText(R.string.try_other_wording);
		emptyView.setCompoundDrawablePadding(10);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty, 0, 0);
		// Markers are rebuilt only in map mode. In list mode the map keeps its earlier markers
		// until the next map-mode load.
		if(showMap) showVenueMarkers();
	}
	
	/**
	 * sortOptions comes from R.array.sort_array, and sortLabel shows the entry at sortIndex, which
	 * is 0 at first.
	 */
	private void initLabels() {
		sortOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.sort_array)));
		areaLabel.setText("全部商区");
		categoryLabel.setText("全部分类");
		filterLabel.setText("筛选");
		sortLabel.setText(sortOptions.get(sortIndex));
	}
	
	private void showVenueMarkers() {
		// An empty result clears the map too, so no marker of an earlier result stays.
		if(venues == null) return;
		// Clears every overlay on the map and every item in the cluster manager, then adds one
		// cluster item per venue.
		baiduMap.clear();;
		clusterManager.clearItems();
		List<VenueClusterItem> markers = new ArrayList<VenueClusterItem>();
		int size = venues.size();
        for (int i = 0; i < size; i++) {
            Venue venue = venues.get(i);
            LatLng latlng = new LatLng(venue.getLatitude(), venue.getLongitude());
            markers.add(new VenueClusterItem(this, latlng, venue));
        }
        clusterManager.addItems(markers);
	}

	/**
	 * Ends both pull states and stamps the refresh time. stopLoading does the same without the
	 * timestamp.
	 */
	final void stopRefreshWithTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	final void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * Defers the refresh work by 1000 ms through the activity's handler.
	 */
	@Override
	public void onRefresh() {
		handler.postDelayed(new RefreshRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new ReloadRunnable(this), 1000);
	}

	/**
	 * Both search launches use request code 100. A missing "key" extra yields null, which
	 * TextUtils.isEmpty treats as no search.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK && 100 == requestCode) {
			searchKey = data.getStringExtra("key");
			loadVenues();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		// the list's header view takes position 0
		Venue venue = venues.get(position - 1);
        Intent intent = new Intent(this, VenueDetailActivity.class);
        intent.putExtra("vo", venue);
        startActivity(intent);
	}
	
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Exit state 1 arms the exit. The first press sets it and posts message 100 after 2000 ms,
    	// and a press that still finds state 1 sets state 2 and leaves.
    	MyApplication app = (MyApplication) context.getApplicationContext();
        // back has to be pressed twice within the delay to leave
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        	if(app.getExitState() == 1) {
        		app.setExitState(2);
		    	VenueActivity.this.finish();
		    	Intent intent = new Intent(VenueActivity.this, MainActivity.class);
		    	// CLEAR_TOP returns to an existing MainActivity, and the stay_here animations
		    	// suppress a visible transition. Returning true consumes the key.
		    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(intent);
		    	overridePendingTransition(R.anim.stay_here, R.anim.stay_here);
        	} else {
        		app.setExitState(1);
        		handler.sendEmptyMessageDelayed(100, 2000);
        		Toast.makeText(VenueActivity.this, R.string.message_confirm_exit, Toast.LENGTH_SHORT).show();
        	}
        	return true;
        }
		return super.onKeyUp(keyCode, event);
    }
	
    private BaiduMap.OnMarkerClickListener markerListener = new BaiduMap.OnMarkerClickListener() {
       
		@Override
		public boolean onMarkerClick(Marker marker) {
			// Each marker's extras must hold the Venue under "venue". Returning false lets the
			// map's default marker handling continue.
			Venue venue = (Venue) marker.getExtraInfo().get("venue");
            Intent intent = new Intent(VenueActivity.this, VenueDetailActivity.class);
            intent.putExtra("vo", venue);
            startActivity(intent);
			return false;
		} 
	};

	private VenueMapListener mapListener = new VenueMapListener(this);

	/**
	 * A tap on a single clustered item opens the same detail screen as a list tap.
	 */
	private ClusterManager.OnMyListener<VenueClusterItem> clusterListener = new ClusterManager.OnMyListener<VenueClusterItem>() {
		@Override
		public void onClusterItemClick(VenueClusterItem item) {
			Venue venue = item.getVenue();
            Intent intent = new Intent(VenueActivity.this, VenueDetailActivity.class);
            intent.putExtra("vo", venue);
            startActivity(intent);
		}

		// A finished map move reaches the map listener, which keeps the visible bounds.
		@Override
		public void onMapStatusChangeFinish(MapStatus status) {
			mapListener.onMapStatusChangeFinish(status);
		}
	};

    
	/**
	 * Centres on the stored location at zoom 14 once the map has finished loading.
	 */
	@Override
	public void onMapLoaded() {
		logger.trackWarn("zz onMapLoaded");
		MyApplication myApp = (MyApplication) getApplication();
		moveMapTo(new LatLng(myApp.getLatitude(), myApp.getLongitude()), 14);
	};

	/**
	 * Forwards the pause to the MapView and ends the MobclickAgent page and session, pairing with
	 * the calls in onResume.
	 */
	@Override
	protected void onPause() {
        mapView.onPause();
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Reselects footer tab 1 each time the activity returns to the front.
		footer.setCurrentTab(1);
        mapView.onResume();
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}


	/**
	 * The MapView must be destroyed along with the activity to release its map resources.
	 */
	@Override
	protected void onDestroy() {
        mapView.onDestroy();
		super.onDestroy();
	}
}
