/*
 * Handles the area picker on the venue screen. Closing the picker restores the tab's idle look.
 * Picking an entry shows its label and reloads venues only when the picked value changes.
 */
package com.zenbetra.member.venue;

import android.graphics.Color;
import android.text.TextUtils;

import com.zenbetra.member.R;
import com.fenveto.dialog.SearchFilterCallback;

// 门店页面区域选择事件监听器
class AreaFilterListener implements SearchFilterCallback {

	final VenueActivity activity;

	AreaFilterListener(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.areaTab.setBackgroundColor(Color.TRANSPARENT);
		activity.areaLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.arrow, 0);
	}

	@Override
	public void onSelect(String selection, String value, String label) {
		activity.areaLabel.setTextColor(Color.parseColor("#5a5959"));
		activity.areaLabel.setText(label);
		if (activity.areaSelection != selection) {
			activity.areaSelection = selection;
		}
		// TextUtils.equals treats two nulls as equal, so picking a null value while none is set
		// causes no reload.
		if (!TextUtils.equals(activity.areaValue, value)) {
			activity.areaValue = value;
			activity.loadVenues();
		}
	}
}
