/*
 * Forwards the popup window's dismiss event to the OrderPopup's listener, read at dismiss time,
 * and does nothing when none is set.
 */
package com.fenveto.dialog;

import android.widget.PopupWindow;

class OrderDismissListener implements PopupWindow.OnDismissListener {

	final OrderPopup popup;
	OrderDismissListener(OrderPopup aPopup) {
		this.popup = aPopup;
	}
	
	@Override
	public void onDismiss() {
		if (popup.listener != null) {
			popup.listener.onDismiss();
		}
	}
}
