package com.fenveto.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the focused field holds text, and tells the listener.
 */
class EditTextWatcher implements TextWatcher {
	final MyEditText view;

	EditTextWatcher(MyEditText view) {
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
		view.clearButton.setVisibility(view.editText.hasFocus() && s.length() > 0 ? View.VISIBLE : View.GONE);
		if (view.listener != null)
			view.listener.onInputChanged();
	}
}
