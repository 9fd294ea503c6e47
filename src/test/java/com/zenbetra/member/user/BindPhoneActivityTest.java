/*
 * Signs in through WeChat so the stored user has no phone, then opens the profile with an empty
 * PersonalInfoResponse and reaches the bind screen from it. A code that cannot match is tried
 * first and must be refused; then the real code must bind. Afterwards the phone is set both in the
 * local user table and on the server, where the phone and new password find the same user id. A
 * second WeChat sign-in after emptying the table must bring the phone back.
 */
package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.PersonalInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone, refused for a wrong code, from the profile of a user whom WeChat signed in. */
@RunWith(AppTestRunner.class)
public class BindPhoneActivityTest extends UserScreenTest {

	@Test
	public void bindPhoneFromTheProfileSetsTheUsersPhone() throws Exception {
		// weixinSignIn returns the login screen, which serves here as the Context for the dao
		// session; the table's only row is the WeChat user.
		String userId = MyApplication.getDaoSession(weixinSignIn()).getUserDao().loadAll().get(0).getUserId();
		Intent profile = new Intent().putExtra("vo", new PersonalInfoResponse());
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
		info.findViewById(R.id.main_password_layout).performClick();
		Intent intent = shadowOf(info).getNextStartedActivity();
		BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
		type(activity.findViewById(R.id.name), "13900000007");
		activity.findViewById(R.id.send_code_button).performClick();
		String captcha = captchaFor("13900000007");
		// Chooses a code certain to be wrong: 000000, unless the real code is 000000, in which
		// case 111111.
		type(activity.findViewById(R.id.code_input), captcha.equals("000000") ? "111111" : "000000");
		type(activity.findViewById(R.id.pwd_input), "bind77");
		activity.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused bind keeps the screen open so the code can be typed again.
		assertFalse(activity.isFinishing());
		type(activity.findViewById(R.id.code_input), captcha);
		activity.findViewById(R.id.submit_button).performClick();
		waitFor(activity::isFinishing);
		assertEquals(activity.getString(R.string.bind_ok), ShadowToast.getTextOfLatestToast());
		assertEquals("13900000007", MyApplication.getDaoSession(activity).getUserDao().loadAll().get(0).getPhoneNumber());
		// The server must find the user by the new phone and password under the same userId as the
		// WeChat account.
		assertEquals(userId, serverUser("13900000007", "bind77").get("userId").getAsString());

		// After logout, WeChat signs in the same user, now with the phone.
		MyApplication.getDaoSession(activity).getUserDao().deleteAll();
		assertEquals("13900000007", MyApplication.getDaoSession(weixinSignIn()).getUserDao().loadAll().get(0).getPhoneNumber());
	}
}
