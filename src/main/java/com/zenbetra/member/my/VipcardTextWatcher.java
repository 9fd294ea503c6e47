/*
 * Watches the activation code input on the VIP card screen. The clear button is shown whenever the
 * text is non-empty, and the submit button is enabled only when the trimmed code is non-empty.
 */
package com.zenbetra.member.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class VipcardTextWatcher implements TextWatcher {
	final VipcardActivity activity;

	VipcardTextWatcher(VipcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s != null && s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearButton.setVisibility(View.GONE);
		}
		// The submit check trims the text, so input made only of spaces shows the clear button but
		// leaves submit disabled.
		String activationCode = activity.activationCodeInput.getText()
				.toString().trim();
		if (TextUtils.isEmpty(activationCode)) {
			activity.submitButton.setEnabled(false);
		} else {
			activity.submitButton.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
