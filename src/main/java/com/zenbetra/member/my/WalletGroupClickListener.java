/*
 * Consumes every group click by returning true, which stops the list's default expand and collapse
 * toggle. It then expands every group again, so the wallet groups stay open.
 */
package com.zenbetra.member.my;

import android.view.View;
import android.widget.ExpandableListView;

class WalletGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final WalletActivity activity;

	WalletGroupClickListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View view,
			int groupPosition, long id) {
		int count = activity.adapter.getGroupCount();
		for (int i = 0; i < count; i++) {
			activity.accountList.expandGroup(i);
		}
		return true;
	}
}
