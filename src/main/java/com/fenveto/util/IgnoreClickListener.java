/*
 * Cancel button of the upgrade prompt. It closes the dialog without downloading anything.
 */
package com.fenveto.util;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;

	IgnoreClickListener(AppUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing: ignore to update
	}
}
