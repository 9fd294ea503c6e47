/*
 * Click handler attached to each coach row's reserve view; its onClick does nothing.
 */
package com.zenbetra.member.venue;

import android.view.View;

class CoachClickListener implements View.OnClickListener {

	final CoachAdapter adapter;
	
	CoachClickListener(CoachAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	}


}
