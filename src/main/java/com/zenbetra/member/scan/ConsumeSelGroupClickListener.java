/*
 * Stops group headers in the item list from collapsing. Any header click expands all groups again
 * and returns true, which tells ExpandableListView the click is handled, so it does not toggle the
 * clicked group itself.
 */
package com.zenbetra.member.scan;

import android.view.View;
import android.widget.ExpandableListView;

class ConsumeSelGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final ConsumeSelActivity activity;

	ConsumeSelGroupClickListener(ConsumeSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Keep every group expanded and consume the click
		int groupCount = activity.listAdapter.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			activity.listView.expandGroup(i);
		}
		return true;
	}

}
