/*
 * Receives the chosen area id, business id and business name, and the popup's dismissal.
 */
package com.fenveto.dialog;

public interface SearchFilterCallback {
	public void onSelect(String areaId, String businessId, String businessName);
	public void onDismiss();
}
