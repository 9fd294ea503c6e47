/*
 * Runs a search when Enter is released in the search box, after hiding the soft keyboard.
 */
package com.zenbetra.member.venue;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {

	final SearchActivity activity;

	SearchKeyListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the Enter release is consumed. The press and any other key return false and go on
		// to the view.
		boolean ret = false;
		// 按键抬起
		if (KeyEvent.KEYCODE_ENTER == keyCode
				&& event.getAction() == KeyEvent.ACTION_UP) {
			ret = true;
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

			String keyword = activity.searchInput.getEditableText().toString();
			// An empty box still hides the keyboard but starts no search.
			if (!TextUtils.isEmpty(keyword)) {
				activity.search(keyword);
			}
		}
		return ret;
	}
}
