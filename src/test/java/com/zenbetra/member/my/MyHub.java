package com.zenbetra.member.my;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the tests of the "my" screens share: a stored user, and waiting for the tasks' results. */
final class MyHub {
	private MyHub() {
	}

	/** Stores the user as a login would (the seed's users of the server stand-in). */
	static void login(String userId, String nickName, String phoneNumber) {
		User user = new User();
		user.setUserId(userId);
		user.setNickName(nickName);
		user.setPhoneNumber(phoneNumber);
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
	}

	/** Runs the main looper until the condition holds: AsyncTask results arrive through it. */
	static void idleUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("the screen never reached the expected state");
	}
}
