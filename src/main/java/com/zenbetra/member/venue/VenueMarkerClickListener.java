/*
 * Handles clicks on venue markers on the venue screen's map. It builds an info window with the
 * venue's name and address, raises it by markerHeight above the marker's position, and makes a tap
 * on it open the venue detail screen.
 */
package com.zenbetra.member.venue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Venue;

/**
 * 地图标记单击事件的监听器
 */
class VenueMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final VenueActivity activity;

	VenueMarkerClickListener(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Without extra info or a "venue" no window opens, but the click is still consumed.
		if (marker.getExtraInfo() != null) {
			Venue vo = (Venue)marker.getExtraInfo().getSerializable("venue");
			if (vo != null) {
				// 创建点击标记后的显示的覆盖物图层
				View view = LayoutInflater.from(activity.context).inflate(R.layout.infowindow_content_agent, null);
				TextView nameView = (TextView)view.findViewById(R.id.other_venue_name);
				TextView addressView = (TextView)view.findViewById(R.id.other_venue_address);
				nameView.setText(vo.getVenueName());
				addressView.setText(vo.getVenueAddress());
				// A tap on the window opens VenueDetailActivity for this venue through
				// InfoWindowClickListener.
				view.setOnClickListener(new InfoWindowClickListener(this, vo));
				// 创建InfoWindow 参数依次是：显示的View，显示的位置坐标，Y轴偏移量
			    InfoWindow iw = new InfoWindow(view, marker.getPosition(), 0 - activity.markerHeight);
			    // 显示InfoWindow
				activity.baiduMap.showInfoWindow(iw);
			}
		}
		// 返回值为true表示事件已拦截，不往下传递
		return true;
	}
}
