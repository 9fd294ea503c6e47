/*
 * On any click, opens CoachReserveOkActivity through the activity's context with a plain intent
 * that carries no extras, whatever view was clicked.
 */
package com.zenbetra.member.venue;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CoachReserveClickListener implements OnClickListener{

	final CoachReserveActivity activity;
	
	CoachReserveClickListener(CoachReserveActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent textintent = new Intent(activity.context,  
                CoachReserveOkActivity.class);
		activity.context.startActivity(textintent);
	}

}
