// Stand-in for the Baidu location SDK's BDLocation: one fix as the LocationClient stand-in builds it
// from its settings (a network fix, type 161, with the city as its address).
package com.baidu.location;

public class BDLocation {

	/** Type of a fix located by the network, which carries an address. */
	static final int NETWORK_FIX = 161;

	private final double latitude;
	private final double longitude;
	private final String city;
	private final String time;

	BDLocation(double latitude, double longitude, String city, String time) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.time = time;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getTime() {
		return time;
	}

	public int getLocType() {
		return NETWORK_FIX;
	}

	public float getRadius() {
		return 0;
	}

	public float getSpeed() {
		return 0;
	}

	public int getSatelliteNumber() {
		return 0;
	}

	/** Only the city is known; province and district are not. */
	public String getProvince() {
		return null;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return null;
	}

	public String getAddrStr() {
		return city;
	}

	public boolean isCellChangeFlag() {
		return false;
	}
}
