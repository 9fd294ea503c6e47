/*
 * Opens a map for the venue passed in the intent as "vo" and marks that venue on it. The map is
 * centred on the venue's own latitude and longitude at zoom 18, and a marker is placed there. An
 * info window with the venue name and address is shown just above the marker. If no venue arrives,
 * the activity finishes at once. The activity's resume, pause and destroy calls are forwarded to
 * the MapView.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Venue;
import com.fenveto.util.Logger;

/**
 * 在地图上显示场馆位置
 */
public class MapActivity extends Activity implements View.OnClickListener {
	private Context context;

	/**
	 * MapView 是地图主控件
	 */
	private MapView mapView = null;
	private View overlayView = null;
	private View contentView = null;

	private TextView subtitleView = null;
	private TextView infoTitleView = null;

	private BaiduMap baiduMap;
	private Venue venue;
	private double latitude;
	private double longitude;
	private String title;
	private String subTitle;
	/**
	 * The logger is static, so each new instance replaces the one shared by all instances.
	 */
	private static Logger logger;

	private ImageView backButton;
	private TextView titleView, nameView;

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
		// The Baidu SDK has to be initialised with the application context before setContentView
		// inflates the layout that holds the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_map);
		
		context = this;
		logger = Logger.getLogger(getLocalClassName());
		
		latitude = getIntent().getDoubleExtra("latitue", 0);
		longitude = getIntent().getDoubleExtra("longitute", 0);

		title = getIntent().getStringExtra("title");
		subTitle = getIntent().getStringExtra("subTitle");

		// 地图初始化
		mapView = (MapView) findViewById(R.id.bmapView);
		
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

		backButton = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.top_btn_right);
		nameView = (TextView) findViewById(R.id.title);

		venue = (Venue) getIntent().getSerializableExtra("vo");
		// mapView is already assigned above this check, so the forwarded onDestroy still has a
		// view to call when the activity finishes here.
		if ( venue == null ) {
			finish();
			return;
		}
		nameView.setText(venue.getVenueName());
		
		backButton.setOnClickListener(this);

		// 设置中心点
		LatLng latLng = new LatLng(venue.getLatitude(), venue.getLongitude());
		// The centre and the zoom level are applied together in one MapStatus update rather than
		// as two separate moves.
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
        		.target(latLng)
        		.zoom(18)
        		.build());
        baiduMap.setMapStatus(mapStatusUpdate);
        // 创建覆盖物
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.img_anchor);
		MarkerOptions options = new MarkerOptions()
				.position(latLng)
				.icon(icon);
		// The marker uses the img_anchor drawable, and the height of that same drawable later
		// places the info window.
		baiduMap.addOverlay(options);
		
		//创建信息窗
		View infoView = LayoutInflater.from(context).inflate(R.layout.infowindows, null);
		TextView name = (TextView) infoView.findViewById(R.id.name);
		TextView address = (TextView) infoView.findViewById(R.id.address);
		// The y offset passed to the InfoWindow further below is minus the anchor drawable's
		// height. This lifts the window by the marker's height so it sits above the marker instead
		// of covering it: for a 60 px icon the offset is -60.
		name.setText(venue.getVenueName());
		address.setText(venue.getVenueAddress());
		// 获得图片高度
		int h = getResources().getDrawable(R.drawable.img_anchor).getMinimumHeight();
		// 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
		InfoWindow subWindow = new InfoWindow(infoView, latLng, 0 - h);
		// 显示InfoWindow
		baiduMap.showInfoWindow(subWindow);
	}

	/**
	 * This also runs after the early finish in onCreate when no venue was passed, which is why
	 * mapView must be assigned before that check.
	 */
	@Override
	protected void onDestroy() {
		// 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// 在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// 在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
		mapView.onPause();
		super.onPause();
	}
}
