/*
 * Carries one venue as text plus three id lists. It is filled either by deserialization or
 * reflection, or from a stored Venue through setVenue, which copies the scalar fields only.
 */
package com.zenbetra.member.msg;

import com.zenbetra.member.dao.Venue;

import java.io.Serializable;
import java.util.List;

/**
 * A venue as the server sends it; vaList, vcList and vtList hold the ids of its areas, classes
 * and types.
 */
public class VenueDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String venueId;
	private String venueName;
	private String venueAddress;
	private String venuePhone;
	private String venuePicUrl;
	private String averagePrice;
	private String pop;
	private String evaluate;
	private String latitude;
	private String longitude;
	/**
	 * setVenue never touches these three lists, so on a fresh object filled that way they stay
	 * null.
	 */
	private List<String> vaList;
	private List<String> vcList;
	private List<String> vtList;

	public String getVenueId() {
		return venueId;
	}

	public String getVenueName() {
		return venueName;
	}

	public String getVenueAddress() {
		return venueAddress;
	}

	public String getVenuePhone() {
		return venuePhone;
	}

	public String getVenuePicUrl() {
		return venuePicUrl;
	}

	public String getAveragePrice() {
		return averagePrice;
	}

	public String getPop() {
		return pop;
	}

	public String getEvaluate() {
		return evaluate;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public List<String> getVaList() {
		return vaList;
	}

	public List<String> getVcList() {
		return vcList;
	}

	public List<String> getVtList() {
		return vtList;
	}

	/**
	 * Takes the values of a stored venue; numbers become their strings, null stays null.
	 */
	public void setVenue(Venue venue) {
		// venue must not be null: the first getter call would then throw a NullPointerException
		// before any field changes.
		venueId = venue.getVenueId();
		venueName = venue.getVenueName();
		venueAddress = venue.getVenueAddress();
		venuePhone = venue.getVenuePhone();
		venuePicUrl = venue.getVenuePicUrl();
		averagePrice = venue.getAveragePrice();
		// Each getter here is called twice, once for the null test and once for toString; if
		// getPop returned the Integer 120, pop would become "120".
		pop = venue.getPop() != null ? venue.getPop().toString() : null;
		evaluate = venue.getEvaluate() != null ? venue.getEvaluate().toString() : null;
		latitude = venue.getLatitude() != null ? venue.getLatitude().toString() : null;
		longitude = venue.getLongitude() != null ? venue.getLongitude().toString() : null;
	}
}
