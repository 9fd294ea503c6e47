/*
 * Drives LoginActivity by typing into its fields and clicking, then reads the local user table and
 * the latest toast. Phone logins and the WeChat sign-in both lead to InterestActivity for users
 * who have not chosen interests. Every refusal must leave the screen open and the table empty. The
 * WeChat tests pass the intent the login screen started to WXEntryActivity; replaying that same
 * intent shows that a code already used is refused.
 */
package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.dao.User;
import com.google.gson.JsonObject;
import com.zenbetra.member.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Login by phone and password, its refusals, and the WeChat sign-in. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest extends UserScreenTest {

	private List<User> storedUsers(LoginActivity activity) {
		return MyApplication.getDaoSession(activity).getUserDao().loadAll();
	}

	private LoginActivity login(String phone, String password) {
		// Types and clicks without waiting, so each caller waits for the outcome it expects.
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
		// After a successful login, the table holds u1003, and the next screen asks for interests.
		assertEquals("u1003", storedUsers(activity).get(0).getUserId());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InterestActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		LoginActivity activity = login("13800000001", "000000");
		// The server refuses the wrong password, and the refusal arrives as a toast.
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertTrue(storedUsers(activity).isEmpty());
	}

	@Test
	public void emptyPasswordIsRefusedBeforeAnyPost() {
		LoginActivity activity = login("13800000001", "");
		// The toast is checked without any wait, so the empty password is caught on the click
		// itself; sent staying false shows nothing was posted.
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.sent);
	}

	@Test
	public void weChatSignInMakesAUserWithoutPhoneAndKnowsItAgainAfterLogout() throws Exception {
		// The server's first WeChat account is the one the sign-in uses; its openid and nickname
		// must become the stored weixinId and nickName.
		JsonObject account = standIn.server().table("weixinAccounts").get(0).getAsJsonObject();
		LoginActivity first = weixinSignIn();
		User user = storedUsers(first).get(0);
		assertEquals(account.get("openid").getAsString(), user.getWeixinId());
		assertEquals(account.get("nickname").getAsString(), user.getNickName());
		// A WeChat-only user has no phone.
		assertTrue(TextUtils.isEmpty(user.getPhoneNumber()));
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(InterestActivity.class.getName(), next.getComponent().getClassName());

		// Logging out deletes the stored user; WeChat signs in the same account again.
		MyApplication.getDaoSession(first).getUserDao().deleteAll();
		assertEquals(user.getUserId(), storedUsers(weixinSignIn()).get(0).getUserId());
	}

	@Test
	public void aWeChatAnswerWhoseCodeWasUsedIsRefusedWithAMessage() throws Exception {
		ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
		first.get().findViewById(R.id.btn_wxlogin).performClick();
		// The intent started by the WeChat button is the answer that WXEntryActivity receives; it
		// is kept so it can be replayed later.
		Intent answer = shadowOf(first.get()).getNextStartedActivity();
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		waitFor(first.get()::isFinishing);
		// The first screen is taken through pause, stop and destroy so it cannot react to the
		// second answer.
		first.pause().stop().destroy();
		MyApplication.getDaoSession(first.get()).getUserDao().deleteAll();

		// The same answer again: the sign-in web API refuses its used code.
		LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Replaying the same intent reuses the same code, which is now refused.
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		waitFor(() -> "数据解析错误".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal leaves the screen open and stores no user.
		assertFalse(second.isFinishing());
		assertTrue(storedUsers(second).isEmpty());
	}
}
