/*
 * Callbacks for an OrderPopup: window dismissed, or an item chosen by index, header excluded.
 */
package com.fenveto.dialog;

public interface OrderListener {
	public void onDismiss();

	public void onSelect(int which);

}
