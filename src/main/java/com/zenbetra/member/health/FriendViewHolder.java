/*
 * Holds the row views that FriendListAdapter finds once per inflated row and keeps in the view's
 * tag, so recycled rows skip findViewById.
 */
package com.zenbetra.member.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FriendViewHolder {

	ImageView iconView;
	
	TextView nameView;
	
	ImageView addIcon;
	
	View selectedMark;
	
	ImageView arrowView;
	
	final FriendActivity activity;
	
	public FriendViewHolder(FriendActivity activity) {
		this.activity = activity;
	}
}
