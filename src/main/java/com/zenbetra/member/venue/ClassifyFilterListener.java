/*
 * Handles the category picker on the venue screen. Closing it gives the tab a transparent
 * background and restores the arrow icon. A pick shows the category's name and reloads venues when
 * the category index changes.
 */
package com.zenbetra.member.venue;

import android.graphics.Color;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.VenueClassify;
import com.fenveto.dialog.VenueClassifyListener;

// 门店页面分类选择事件监听器
class ClassifyFilterListener implements VenueClassifyListener {

	final VenueActivity activity;

	ClassifyFilterListener(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.categoryTab.setBackgroundColor(Color.TRANSPARENT);
		activity.categoryLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.arrow, 0);
	}

	@Override
	public void onSelect(int position) {
		activity.categoryLabel.setTextColor(Color.parseColor("#5a5959"));
		// A position beyond the loaded categories changes only the label colour. Picking the
		// current index again updates the label but skips the reload.
		if (position < activity.categories.size()) {
			VenueClassify vcl = activity.categories.get(position);
			activity.categoryLabel.setText(vcl.getVcName());
			if (activity.categoryIndex != position) {
				activity.categoryIndex = position;
				activity.loadVenues();
			}
		}
	}
}
