// Stand-in for the Baidu map SDK's BaiduMap: a renderer's model without the rendering. It keeps the
// map type, status, markers, info window and my-location data the code sets; the map counts as loaded
// once its MapView is attached to a window, and a status set by the code is reported to the status
// listener when it is applied, with the visible bounds worked out from the view's size. No user can
// tap a marker here, so the marker listener is kept but never called.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeFinish(MapStatus status);
	}

	private final MapView view;
	private final List<Marker> markers = new ArrayList<Marker>();
	private int mapType = MAP_TYPE_NORMAL;
	private MapStatus status;
	private InfoWindow infoWindow;
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private OnMapStatusChangeListener statusListener;
	private OnMarkerClickListener markerListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public void setMapStatus(final MapStatusUpdate update) {
		// Applied once the view is attached (at once if it is), as the engine applies it on its next frame.
		view.post(new Runnable() {
			@Override
			public void run() {
				MapStatus s = update.status;
				status = new MapStatus(s.target, s.zoom, boundOf(s.target, s.zoom, view.getWidth(), view.getHeight()));
				if (statusListener != null) {
					statusListener.onMapStatusChangeFinish(status);
				}
			}
		});
	}

	public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
		view.post(new Runnable() {
			@Override
			public void run() {
				callback.onMapLoaded();
			}
		});
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerListener = listener;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	/** Removes every marker and the info window. */
	public void clear() {
		markers.clear();
		infoWindow = null;
	}

	/** The region a view of the given size shows around target at zoom (Mercator, 256 px tiles); null before layout. */
	static LatLngBounds boundOf(LatLng target, float zoom, int width, int height) {
		if (target == null || width <= 0 || height <= 0) {
			return null;
		}
		double worldPx = 256 * Math.pow(2, zoom);
		double halfLng = width / 2.0 * 360 / worldPx;
		double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2));
		double halfY = height / 2.0 * 2 * Math.PI / worldPx;
		double north = Math.toDegrees(2 * Math.atan(Math.exp(y + halfY)) - Math.PI / 2);
		double south = Math.toDegrees(2 * Math.atan(Math.exp(y - halfY)) - Math.PI / 2);
		return new LatLngBounds(new LatLng(north, target.longitude + halfLng),
				new LatLng(south, target.longitude - halfLng));
	}
}
