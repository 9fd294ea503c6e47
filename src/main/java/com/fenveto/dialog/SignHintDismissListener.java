/*
 * Forwards the sign-hint window's dismiss event to the SignHintPopup's listener, read when
 * dismissal happens, if one is set.
 */
package com.fenveto.dialog;

import android.widget.PopupWindow;

class SignHintDismissListener implements PopupWindow.OnDismissListener {

	final SignHintPopup popup;
	
	SignHintDismissListener(SignHintPopup aPopup) {
		this.popup = aPopup;
	}
	
	@Override
	public void onDismiss() {
		if (popup.listener != null) {
			popup.listener.onDismiss();
		}
	}
}
