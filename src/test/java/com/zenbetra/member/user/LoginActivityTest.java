package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Login by phone and password, its refusals, and the WeChat login the stand-in refuses. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest extends UserScreenTest {

	private List<User> storedUsers(LoginActivity activity) {
		return MyApplication.getDaoSession(activity).getUserDao().loadAll();
	}

	private LoginActivity login(String phone, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(activity.findViewById(R.id.et_username), phone);
		type(activity.findViewById(R.id.et_password), password);
		activity.findViewById(R.id.btn_login).performClick();
		return activity;
	}

	@Test
	public void loginStoresTheUserAndAsksForInterestsNotYetChosen() throws Exception {
		LoginActivity activity = login("13800000003", "abc123");
		waitFor(activity::isFinishing);
		assertEquals("u1003", storedUsers(activity).get(0).getUserId());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InterestActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		LoginActivity activity = login("13800000001", "000000");
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertTrue(storedUsers(activity).isEmpty());
	}

	@Test
	public void emptyPasswordIsRefusedBeforeAnyPost() {
		LoginActivity activity = login("13800000001", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.sent);
	}

	@Test
	public void refusedWeChatLoginComesBackAndStoresNoUser() throws Exception {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		activity.findViewById(R.id.btn_wxlogin).performClick();
		Intent answer = shadowOf(activity).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", activity.pendingCode);
		waitFor(() -> !activity.sent);
		assertFalse(activity.isFinishing());
		assertTrue(storedUsers(activity).isEmpty());
	}
}
