/*
 * A callback pair: one for a chosen row index and one for the popup closing.
 */
package com.fenveto.dialog;

public interface FilterSelectListener {
	public void onSelect(int index);
	public void onDismiss();
}
