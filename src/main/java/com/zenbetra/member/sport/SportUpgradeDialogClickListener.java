/*
 * Applies a pick from the level dialog: the item position becomes levelIndex, then the level's
 * name and its price prefixed with a fullwidth ¥ are shown. For this to work the dialog must list
 * the levels in the same order as levels.
 */
package com.zenbetra.member.sport;

import android.content.DialogInterface;

class SportUpgradeDialogClickListener implements DialogInterface.OnClickListener {

	final SportUpgradeActivity activity;

	SportUpgradeDialogClickListener(final SportUpgradeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取出升级项信息
		activity.levelIndex = which;
		activity.levelPickerView
				.setText(activity.levels.get(activity.levelIndex)
						.getNcName());
		activity.subtitleView.setText("\uffe5"
				+ activity.levels.get(activity.levelIndex).getPrice());
	}

}
