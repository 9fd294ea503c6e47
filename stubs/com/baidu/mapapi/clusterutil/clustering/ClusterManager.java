// Stand-in for the map's cluster utility: keeps the items and puts one marker per item on the
// BaiduMap (no grouping: nothing is drawn), each marker carrying its item's getItem() under "venue".
// As the map's status listener it hands each finished status change on to its listener.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener {

	/**
	 * The app's listener of the map: onClusterItemClick(item) for a tapped item, the finished status change and a
	 * tapped marker. Each has an empty default, so a listener writes only the ones it needs.
	 */
	public interface OnMyListener<T extends ClusterItem> {
		default void onClusterItemClick(T item) {
		}

		default void onMapStatusChangeFinish(MapStatus status) {
		}

		default void onMarkerClick(Marker marker) {
		}
	}

	private final BaiduMap map;
	private final List<T> items = new ArrayList<T>();
	private OnMyListener<T> listener;

	public ClusterManager(Context context, BaiduMap map) {
		this.map = map;
	}

	public void setOnMyListener(OnMyListener<T> listener) {
		this.listener = listener;
	}

	/** Forgets the items; their markers go with the map's clear(). */
	public void clearItems() {
		items.clear();
	}

	public void addItems(Collection<T> newItems) {
		for (T item : newItems) {
			items.add(item);
			Bundle extra = new Bundle();
			extra.putSerializable("venue", item.getItem());
			map.addOverlay(new MarkerOptions().position(item.getPosition()).icon(item.getBitmapDescriptor())
					.extraInfo(extra));
		}
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		if (listener != null) {
			listener.onMapStatusChangeFinish(status);
		}
	}
}
