/*
 * Handles Enter in the search field. When the key is released it hides the soft keyboard and
 * passes any non-empty search text to FriendActivity.onKeywordChanged.
 */
package com.zenbetra.member.health;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FriendSearchKeyListener implements View.OnKeyListener {

	final FriendActivity activity;

	FriendSearchKeyListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View arg0, int key, KeyEvent event) {
		boolean consumed = false;
		switch (key) {
		case KeyEvent.KEYCODE_ENTER:
			// Acts only on ACTION_UP, so one press runs one search. The key-down event returns
			// false and goes to default handling.
			if (KeyEvent.ACTION_UP == event.getAction()) {
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				String keyWord = activity.searchInput.getEditableText().toString();
				if(!TextUtils.isEmpty(keyWord)) {
					activity.onKeywordChanged(keyWord);
				}
				// Enter is consumed even when the text is empty, so the field gets no newline.
				consumed = true;
			}
			break;
		default:
			// Any other key returns false so that normal typing still reaches the field.
			consumed = false;
			break;
		}
		return consumed;
	}

}
