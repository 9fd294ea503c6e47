package com.fenveto.view;

import android.view.View;

/**
 * The clear button shows only on the focused field with text; the listener hears of the focus.
 */
class FocusListener implements View.OnFocusChangeListener {
	final MyEditText view;

	FocusListener(MyEditText view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		view.clearButton.setVisibility(hasFocus && view.editText.length() > 0 ? View.VISIBLE : View.GONE);
		if (view.listener != null)
			view.listener.onStateChanged(hasFocus);
	}
}
