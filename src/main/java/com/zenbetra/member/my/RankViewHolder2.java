/*
 * Caches the five views of one ranking row; RankAdapter2 stores it as the row's tag for reuse.
 */
package com.zenbetra.member.my;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RankViewHolder2 {

	ImageView avatarView;
	TextView rankText;
	TextView nameText;
	TextView carielloText;
	ProgressBar progressBar;
	
	final RankFragment2 convert;
	public RankViewHolder2(RankFragment2 convert) {
		this.convert = convert;
	}
}
