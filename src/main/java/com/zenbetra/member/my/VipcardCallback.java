/*
 * Result callback that, whatever the result object or flag, asks the VIP card activity to refresh
 * its card state.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.api.ResultCallback;

class VipcardCallback implements ResultCallback {
	final VipcardActivity activity;

	VipcardCallback(VipcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object, boolean active) {
		activity.refreshCardState();
	}
}
