/*
 * Cancel button of the install dialog. It closes the dialog and keeps the stored download id for
 * the next check.
 */
package com.fenveto.util;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;

	DismissClickListener(AppUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

	}
}
