/*
 * Details of one venue as read-only text: contact data, average price, evaluate, main details,
 * wifi, park, opening hours and vpId. Each stays null until deserialization or reflection fills
 * it.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * Details of a venue.
 */
public class VenueDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private String venueName;
	private String venueAddress;
	private String venuePhone;
	private String averagePrice;
	private String evaluate;
	private String detailsMain;
	private String wifi;
	private String park;
	/**
	 * Opening hours are two separate strings, so a caller checking whether the venue is open must
	 * parse and compare both.
	 */
	private String shophoursStart;
	private String shophoursEnd;
	private String vpId;

	public String getVenueName() {
		return venueName;
	}

	public String getVenueAddress() {
		return venueAddress;
	}

	public String getVenuePhone() {
		return venuePhone;
	}

	public String getAveragePrice() {
		return averagePrice;
	}

	public String getEvaluate() {
		return evaluate;
	}

	public String getDetailsMain() {
		return detailsMain;
	}

	public String getWifi() {
		return wifi;
	}

	public String getPark() {
		return park;
	}

	public String getShophoursStart() {
		return shophoursStart;
	}

	public String getShophoursEnd() {
		return shophoursEnd;
	}

	public String getVpId() {
		return vpId;
	}
}
