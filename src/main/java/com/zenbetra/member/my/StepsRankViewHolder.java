/*
 * Holds the views of one steps ranking row. They are found once at inflation and kept in the row's
 * tag, so StepsRankAdapter can refill recycled rows.
 */
package com.zenbetra.member.my;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StepsRankViewHolder {

	public StepsRankViewHolder(StepsRankFragment fragment) {
		owner = fragment;
	}

	final StepsRankFragment owner;
	ImageView avatar;
	TextView rankText;
	TextView nameText;
	TextView stepsText;
	ProgressBar progressBar;
}
