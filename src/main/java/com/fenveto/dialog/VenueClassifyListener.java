/*
 * Callbacks for a VenueClassifyPopup: window dismissed, or a classify chosen by index.
 */
package com.fenveto.dialog;

public interface VenueClassifyListener {
	public void onDismiss();

	public void onSelect(int which);

}
