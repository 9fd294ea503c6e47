/*
 * Re-checks the bond text after every edit and sets activity.hintText to a warning or to an empty
 * string, so the hint always matches the current text.
 */
package com.zenbetra.member.healthnew;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Warns under the bond while it is above a tenth of the chosen fund, the rule submitPlan enforces.
 */
class BondTextWatcher implements TextWatcher {

	final HealthPlanActivity activity;

	BondTextWatcher(HealthPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String bond = s.toString();
		// The fund is looked up by planType only when funds is non-null and long enough; e.g. a
		// fund of 5000 gives a limit of 500, so 600 warns.
		if (!TextUtils.isEmpty(bond) && activity.funds != null
				&& activity.funds.size() > activity.planType
				&& Float.parseFloat(bond) > Float.parseFloat(activity.funds.get(activity.planType).getValue()) * 0.1) {
			activity.hintText.setText("保证金金额不能大于健康基金金额的10%");
		} else {
			activity.hintText.setText("");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
