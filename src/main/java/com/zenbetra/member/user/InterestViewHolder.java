/*
 * Holds a row's TextView so InterestAdapter can reuse it on recycled views instead of finding it
 * again.
 */
package com.zenbetra.member.user;

import android.widget.TextView;

public class InterestViewHolder {

	final InterestActivity activity;
	
	public InterestViewHolder(InterestActivity activity){
		this.activity=activity;
	}
	
	TextView textView;

}
