/*
 * Updates AddCommentActivity's counter view as the comment is typed: an empty comment shows the
 * input tip string, otherwise the number of characters left out of 250.
 */
package com.zenbetra.member.venue;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenbetra.member.R;

class CommentLengthWatcher implements TextWatcher {
	final AddCommentActivity activity;

	CommentLengthWatcher(AddCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Reads the text from the activity's comment input field instead of using the Editable
		// argument.
		String text = activity.commentInput.getEditableText().toString();
		if (TextUtils.isEmpty(text))
			activity.countView
					.setText(R.string.fitness_comment_input_tip);
		else {
			// For example, 40 typed characters leave 250 - 40 = 210.
			int count = 250 - text.length();
			activity.countView.setText("还剩" + count + "字");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}

}
