/*
 * Stores the city at the tapped index in both the profile and its label, so cities must list the
 * dialog's items in the same order.
 */
package com.zenbetra.member.user;

import android.content.DialogInterface;

/**
 * City dialog: the picked district becomes the profile's city.
 */
class CityPickListener implements DialogInterface.OnClickListener {
	final UserInfoActivity activity;
	final String[] cities;

	CityPickListener(UserInfoActivity activity, String[] cities) {
		this.activity = activity;
		this.cities = cities;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.personalInfo.setCity(cities[which]);
		activity.cityView.setText(cities[which]);
	}
}
