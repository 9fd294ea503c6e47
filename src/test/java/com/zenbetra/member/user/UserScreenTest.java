package com.zenbetra.member.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenveto.util.HttpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the user screens against the server stand-in, whose log (with the SMS captchas) it reads. */
abstract class UserScreenTest {
	@Rule
	public StandInRule standIn = new StandInRule();
	private PrintStream savedOut;
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();

	/** Tees standard output, where the stand-in logs the captchas it "sends". */
	@Before
	public void readLog() {
		savedOut = System.out;
		final PrintStream console = savedOut;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public synchronized void write(int b) {
				log.write(b);
				console.write(b);
			}
		}, true));
	}

	@After
	public void restoreLog() {
		System.setOut(savedOut);
	}

	/** Stores the signed-in user as a login does. */
	static User signIn(String userId, String phone) {
		User user = new User();
		user.setUserId(userId);
		user.setPhoneNumber(phone);
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
		return user;
	}

	/**
	 * Taps the login screen's WeChat button and hands WeChat's answer to the app's entry activity,
	 * as the WeChat app would; gives the login screen once the sign-in has finished it, destroyed
	 * as the system destroys a finished activity (which unregisters its WeChat receiver).
	 */
	static LoginActivity weixinSignIn() throws Exception {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		LoginActivity activity = login.get();
		activity.findViewById(R.id.btn_wxlogin).performClick();
		Intent answer = shadowOf(activity).getNextStartedActivity();
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		waitFor(activity::isFinishing);
		login.pause().stop().destroy();
		return activity;
	}

	/** Posts a login the way LoginTask does and gives the stand-in's user record from the reply. */
	static JsonObject serverUser(String phone, String password) {
		JsonObject params = new JsonObject();
		params.addProperty("phoneNumber", phone);
		params.addProperty("password", password);
		String reply = HttpUtil.getInstance().postRequest(RuntimeEnvironment.getApplication(), "login/sysLogin", params, false);
		return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
	}

	/** Types into a MyEditText (its inner field) or a plain EditText. */
	static void type(View field, String text) {
		EditText edit = field instanceof EditText ? (EditText) field : (EditText) field.findViewById(R.id.edit_edit_text);
		edit.setText(text);
	}

	/** Runs the main looper until the condition holds (background tasks post their results there). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long wallEnd = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < wallEnd);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** The captcha the stand-in last logged for the phone, waiting for it to be sent. */
	String captchaFor(final String phone) throws Exception {
		final Pattern p = Pattern.compile("\\[stand-in\\] captcha " + phone + " (\\d+)");
		final String[] found = new String[1];
		waitFor(() -> {
			Matcher m = p.matcher(log.toString("UTF-8"));
			while (m.find()) {
				found[0] = m.group(1);
			}
			return found[0] != null;
		});
		return found[0];
	}
}
