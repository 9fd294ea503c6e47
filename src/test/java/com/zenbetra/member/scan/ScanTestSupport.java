package com.zenbetra.member.scan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;

import org.robolectric.RuntimeEnvironment;

/** What the scan tests share: a signed-in user, the shown row of a list. */
public final class ScanTestSupport {
	private ScanTestSupport() {
	}

	static void signIn(String userId) {
		User user = new User();
		user.setUserId(userId);
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
	}

	/** The shown row of a list that holds a TextView with the text, or null. */
	public static View row(ViewGroup list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (holds(list.getChildAt(i), text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private static boolean holds(View view, String text) {
		if (view instanceof TextView) {
			return text.equals(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (holds(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
