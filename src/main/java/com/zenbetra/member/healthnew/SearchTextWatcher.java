package com.zenbetra.member.healthnew;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the search box holds text, then filters the friend list by it.
 */
class SearchTextWatcher implements TextWatcher {

	final FriendActivity activity;

	SearchTextWatcher(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String keyword = activity.searchBox.getText().toString();
		if (TextUtils.isEmpty(keyword)) {
			activity.clearButton.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
		activity.filterFriends(keyword);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
