/*
 * Drives registration through Robolectric the way a user reaches it. Each test builds
 * RegisterActivity from the intent that the login screen's top-bar button starts, types a phone
 * number and asks for an SMS code. It then reads that code back with captchaFor from the output
 * the StandInRule's server logs. One test expects a stored User and a jump to InterestActivity,
 * one expects a wrong code to be refused with nothing stored, and one follows the agreement link
 * to WebActivity.
 */
package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.WebActivity;
import com.zenbetra.member.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Register from the login screen's link: SMS code, password, agreement page. */
@RunWith(AppTestRunner.class)
public class RegisterActivityTest extends UserScreenTest {

	/** Opens the register screen as the login screen's top-bar link does, and asks for a code. */
	private RegisterActivity openAndSendCode(String phone) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.topbar_right_button).performClick();
		// The intent that the click queued is taken rather than a new one, so RegisterActivity
		// starts with whatever extras the login screen puts on it.
		Intent intent = shadowOf(login).getNextStartedActivity();
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		type(activity.findViewById(R.id.et_username), phone);
		// Tapping this asks the server to send a code; captchaFor only finds a code after this
		// request, so it must come first.
		activity.findViewById(R.id.txt_genpwd).performClick();
		return activity;
	}

	@Test
	public void registerWithTheSmsCodeLogsTheNewUserIn() throws Exception {
		RegisterActivity activity = openAndSendCode("13900000009");
		type(activity.findViewById(R.id.et_code), captchaFor("13900000009"));
		type(activity.findViewById(R.id.et_password), "pass99");
		activity.findViewById(R.id.btn_login).performClick();
		// Registration ends in a background task that posts back to the main looper; without
		// pumping it here, the user table could still be empty at the next line.
		waitFor(activity::isFinishing);
		List<User> users = MyApplication.getDaoSession(activity).getUserDao().loadAll();
		// The first stored row must carry the phone that was typed.
		assertEquals("13900000009", users.get(0).getPhoneNumber());
		assertEquals(InterestActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongCodeIsRefused() throws Exception {
		RegisterActivity activity = openAndSendCode("13900000008");
		String code = captchaFor("13900000008");
		// Whatever code was sent, the typed one differs: if the real code is "000000", "111111" is
		// typed, and otherwise "000000".
		type(activity.findViewById(R.id.et_code), code.equals("000000") ? "111111" : "000000");
		type(activity.findViewById(R.id.et_password), "pass99");
		activity.findViewById(R.id.btn_login).performClick();
		// This waits on the error toast rather than on finishing, because a refused code leaves
		// the screen open.
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertTrue(MyApplication.getDaoSession(activity).getUserDao().loadAll().isEmpty());
	}

	@Test
	public void agreementLinkShowsTheAgreementPage() {
		// Built without an intent, since the agreement link does not depend on how the screen was
		// opened.
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		activity.findViewById(R.id.txt_agree_link).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("file:///android_asset/protocol.html", intent.getStringExtra("url"));
	}
}
