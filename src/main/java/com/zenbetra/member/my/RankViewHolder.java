/*
 * Holds the child views of one ranking row, stored as the row's tag so recycled rows skip
 * findViewById.
 */
package com.zenbetra.member.my;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RankViewHolder {
	
	final RankFragment fragment;

	TextView rankView;
	
	ImageView avatarView;
	
	TextView nameView;
	
	TextView scoreView;
	
	ProgressBar progressBar;
	
	public RankViewHolder(RankFragment fragment) {
		this.fragment = fragment;
	}
	
}
