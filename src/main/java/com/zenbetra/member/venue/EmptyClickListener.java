/*
 * Click listener that does nothing; PersonalTrainerAdapter sets it on the appointment view, which
 * it also hides.
 */
package com.zenbetra.member.venue;

import android.view.View;

/**
 * 空的按钮监听器
 *
 */
class EmptyClickListener implements View.OnClickListener {

	final PersonalTrainerAdapter adapter;
	
	EmptyClickListener(PersonalTrainerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		
	}

}
