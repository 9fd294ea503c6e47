/*
 * Receives the data index of the row picked in a popup, and the popup's dismissal.
 */
package com.fenveto.dialog;

public interface ItemSelectListener {
	public void onSelect(int index);
	public void onDismiss();
}
