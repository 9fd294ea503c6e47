/*
 * Callback notified once a SignHintPopup's window has been dismissed.
 */
package com.fenveto.dialog;

public interface SignHintListener {
	public void onDismiss();
}
