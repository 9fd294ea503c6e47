/*
 * Opens the reset screen through the login screen's for-result start and resets the password of
 * 13800000002 with the code from captchaFor. It then expects the screen to finish with RESULT_OK
 * and u1002 stored locally, which is the login made with the new password.
 */
package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Password reset from the login screen's link, then the automatic login with the new password. */
@RunWith(AppTestRunner.class)
public class ForgotPwdActivityTest extends UserScreenTest {

	@Test
	public void resetPasswordLogsInWithTheNewOne() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forgotButton).performClick();
		// The forgot link starts the screen for a result, so its intent is read from the
		// for-result queue.
		Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
		ForgotPwdActivity activity = Robolectric.buildActivity(ForgotPwdActivity.class, intent).setup().get();
		type(activity.findViewById(R.id.name), "13800000002");
		activity.findViewById(R.id.send_code_button).performClick();
		type(activity.findViewById(R.id.code_input), captchaFor("13800000002"));
		type(activity.findViewById(R.id.pwd_input), "newpass");
		activity.findViewById(R.id.submit_button).performClick();
		// Finishing marks the end of the reset and the login that follows it.
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("u1002", MyApplication.getDaoSession(activity).getUserDao().loadAll().get(0).getUserId());
	}
}
