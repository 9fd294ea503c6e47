// Stand-in for the map's cluster utility: an item that the ClusterManager puts on the map.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public interface ClusterItem {

	LatLng getPosition();

	BitmapDescriptor getBitmapDescriptor();

	/** The object the item stands for; its marker carries it in its extra info under "venue". */
	Serializable getItem();
}
