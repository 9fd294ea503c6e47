package com.fenveto.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reads the typed number into OrderView's value, kept within [minValue, maxValue], and tells the
 * listener. Text that is not a number leaves the value as it was.
 */
class ValueTextWatcher implements TextWatcher {
	final OrderView view;

	ValueTextWatcher(OrderView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int value;
		try {
			value = Integer.parseInt(s.toString());
		} catch (NumberFormatException e) {
			return;
		}
		value = Math.max(view.minValue, Math.min(view.maxValue, value));
		view.value = value;
		if (!s.toString().equals("" + value)) {
			// Writing the kept value back calls this watcher again, which tells the listener.
			view.valueEdit.setText("" + value);
			return;
		}
		if (view.listener != null)
			view.listener.onValueChanged(value);
	}
}
