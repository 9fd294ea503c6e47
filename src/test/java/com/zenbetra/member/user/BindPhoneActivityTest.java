package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;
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

/** Binding a phone from the profile of a user whom WeChat signed in, who has none. */
@RunWith(AppTestRunner.class)
public class BindPhoneActivityTest extends UserScreenTest {

	@Test
	public void bindPhoneFromTheProfileSetsTheUsersPhone() throws Exception {
		String userId = MyApplication.getDaoSession(weixinSignIn()).getUserDao().loadAll().get(0).getUserId();
		Intent profile = new Intent().putExtra("vo", new PersonalInfoResponse());
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
		info.findViewById(R.id.main_password_layout).performClick();
		Intent intent = shadowOf(info).getNextStartedActivity();
		BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
		type(activity.findViewById(R.id.name), "13900000007");
		activity.findViewById(R.id.send_code_button).performClick();
		type(activity.findViewById(R.id.code_input), captchaFor("13900000007"));
		type(activity.findViewById(R.id.pwd_input), "bind77");
		activity.findViewById(R.id.submit_button).performClick();
		waitFor(activity::isFinishing);
		assertEquals(activity.getString(R.string.bind_ok), ShadowToast.getTextOfLatestToast());
		assertEquals("13900000007", MyApplication.getDaoSession(activity).getUserDao().loadAll().get(0).getPhoneNumber());
		assertEquals(userId, serverUser("13900000007", "bind77").get("userId").getAsString());
	}
}
