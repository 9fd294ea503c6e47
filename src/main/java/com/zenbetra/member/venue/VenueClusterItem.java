/*
 * Map cluster item wrapping one venue and its coordinates for the Baidu map clustering utility.
 * The clusterer reads getPosition for placement and getBitmapDescriptor for the marker image,
 * while getItem and getVenue both hand back the same Venue. The position and venue are fixed at
 * construction.
 */
package com.zenbetra.member.venue;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Venue;

import java.io.Serializable;

public class VenueClusterItem implements ClusterItem {
	final VenueActivity activity;
	
    private final LatLng position;
    private final Venue venue;
    
    public VenueClusterItem(VenueActivity activity, LatLng latLng, Venue venueVo) {
    	this.activity = activity;
        position = latLng;
		this.venue = venueVo;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // A new descriptor is built from marker_venue on each call, so every venue gets the same
        // marker image.
        return BitmapDescriptorFactory
                .fromResource(R.drawable.marker_venue);
    }

    @Override
    public Serializable getItem() {
    	// Returned as Serializable, which compiles only because Venue implements Serializable.
    	return venue;
    }

    public Venue getVenue() {
    	return venue;
    }
    
}
