/*
 * Forwards the IntegralPopup's dismissal to its ItemSelectListener's onDismiss, if a listener is
 * set at that moment.
 */
package com.fenveto.dialog;

import android.widget.PopupWindow;

class IntegralPopupDismissListener implements PopupWindow.OnDismissListener {
	
	final IntegralPopup owner;
	
	IntegralPopupDismissListener(IntegralPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		if (owner.listener != null) {
			owner.listener.onDismiss();
		}
	}
	
}
