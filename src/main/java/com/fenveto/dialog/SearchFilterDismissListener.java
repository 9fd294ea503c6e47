/*
 * Relays the SearchFilterPopup's dismissal to its SearchFilterCallback's onDismiss when a callback
 * is set.
 */
package com.fenveto.dialog;

import android.widget.PopupWindow;

class SearchFilterDismissListener implements PopupWindow.OnDismissListener {

	final SearchFilterPopup owner;

	SearchFilterDismissListener(SearchFilterPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		if (owner.listener != null) {
			owner.listener.onDismiss();
		}
	}
}
