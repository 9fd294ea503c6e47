/*
 * Shows quantity times unitPrice in FitnessOrderActivity's total view whenever the order count
 * changes.
 */
package com.zenbetra.member.venue;

import com.fenveto.view.ValueListener;

class OrderCountListener implements ValueListener {
	
	final FitnessOrderActivity activity;

	OrderCountListener(FitnessOrderActivity activity) {
        this.activity = activity;
    }


	@Override
	public void onValueChanged(int value) {
		activity.totalView.setText(value * activity.unitPrice + "");
	}
}
