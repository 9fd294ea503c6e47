/*
 * Receives map events from the cluster manager on the venue screen. When the map stops moving, it
 * stores the visible bounds and, only in map mode, reloads venues. When a marker is clicked, it
 * opens an info window with that venue's name and address, raised by markerHeight above the
 * marker.
 */
package com.zenbetra.member.venue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Venue;
import com.fenveto.util.CommonUtils;

/**
 * 地图状态改变事件的监听器 拖动地图停止后进行刷新
 */
class VenueMapListener implements ClusterManager.OnMyListener {

	final VenueActivity activity;

	VenueMapListener(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		activity.logger.debug("zzz " + status.toString());
		// The bounds are stored even when the map is not shown, so visibleBounds holds the last
		// settled view.
		activity.visibleBounds = status.bound;
		if (activity.showMap) {
			activity.loadVenues();
		}
	}

	@Override
	public void onMarkerClick(Marker marker) {
		CommonUtils.showToast(activity.context, "ZZ =" );
		// The venue is read from the marker's extra bundle under the key "venue".
		Venue vo = (Venue) marker.getExtraInfo().getSerializable(
				"venue");
		// With no "venue" in the marker no window opens.
		if (vo != null) {
			// 创建点击标记后的显示的覆盖物图层
			View view = LayoutInflater.from(activity.context).inflate(
					R.layout.infowindow_content_agent, null);
			TextView nameView = (TextView) view
					.findViewById(R.id.other_venue_name);
			TextView addressView = (TextView) view
					.findViewById(R.id.other_venue_address);
			nameView.setText(vo.getVenueName());
			addressView.setText(vo.getVenueAddress());
			view.setOnClickListener(new VenueItemClickListener2(this, vo));
			// 创建InfoWindow 参数依次是：显示的View，显示的位置坐标，Y轴偏移量
			InfoWindow iw = new InfoWindow(view, marker.getPosition(), 0
					- activity.markerHeight);
			// 显示InfoWindow
			activity.baiduMap.showInfoWindow(iw);
		}

	}

}
