package com.zenbetra.member.scan;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandAllGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final ConsumeInfoActivity activity;
	ExpandAllGroupClickListener(ConsumeInfoActivity _activity) {
		activity = _activity;
	}
	/**
	 * Returning true consumes the click, so a tapped group never collapses. Instead, every group is
	 * expanded.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView listView, View v,
			int groupPosition, long id) {
			int count = activity.adapter.getGroupCount();
			for (int i=0; i<count; i++) {
				activity.listView.expandGroup(i);
			}
		return true;
	}

}
