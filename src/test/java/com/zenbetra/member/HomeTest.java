/*
 * Drives MainActivity against the server that StandInRule provides. chooseCity stores a city in
 * the "zenbetra" preferences, logIn stores a user with only an id, and loaded builds the activity
 * and waits for its loading flag to clear. StepDetector.steps is static and is set back to 0 at
 * the end of the step test.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.plus.PlusActivity;
import com.zenbetra.member.service.StepDetector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The home screen: its header, the server's activity list, the update offer, the message badge
 * and the step upload.
 */
@RunWith(AppTestRunner.class)
public class HomeTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private void chooseCity() {
		// commit writes at once, so the city is stored before MainActivity is created.
		RuntimeEnvironment.getApplication().getSharedPreferences("zenbetra", 0).edit()
				.putString("city_id", "310100").putString("city_name", "上海").commit();
	}

	private void logIn(String userId) {
		User user = new User();
		user.setUserId(userId);
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
	}

	private static MainActivity loaded(ActivityController<MainActivity> controller) {
		MainActivity home = controller.setup().get();
		// Loading runs in the background, so assertions wait until the activity's loading flag is
		// false.
		Host.runUntil(() -> !home.loading);
		return home;
	}

	@Test
	public void asksForACityThenListsTheActivitiesAndOpensTheTappedOnesScreen() {
		MainActivity home = loaded(Robolectric.buildActivity(MainActivity.class));
		// This test stores no city, so the first start goes to the city choice.
		assertEquals(CityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals(4, home.activities.size());
		assertTrue(Host.texts(home.getWindow().getDecorView()).contains("128人已参加"));

		ListView list = (ListView) home.findViewById(R.id.lvListview);
		// The header is row 0; the third activity is of type "activity".
		shadowOf(list).performItemClick(3);
		assertEquals(PlusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refusedActivityListShowsTheFailureToast() {
		chooseCity();
		JsonArray activities = standIn.server().table("activities");
		// With the activities table emptied, the test expects the submit_error toast rather than
		// an empty list.
		while (activities.size() > 0) {
			activities.remove(0);
		}
		loaded(Robolectric.buildActivity(MainActivity.class));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.submit_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void headerShowsTheUsersFiguresAndTheStepsAreUploadedOnStop() {
		chooseCity();
		logIn("u1003");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity home = loaded(controller);
		// motionInfo arrives after loading clears, so the test waits for it separately before
		// reading the rank.
		Host.runUntil(() -> home.motionInfo != null);
		assertEquals("3", home.rankView.getText().toString());

		// 1250 steps, after 600 ms of main-looper time, are expected to read as distance 50 (1250
		// / 25) and calories 1312.5 (1250 × 1.05).
		StepDetector.steps = 1250;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals("1250", home.stepView.getText().toString());
		assertEquals("50", home.distanceView.getText().toString());
		assertEquals("1312.5", home.calorieView.getText().toString());

		// Pausing and stopping the activity triggers the upload. The poll below looks for today's
		// sports row for u1003 with 1250 steps.
		controller.pause().stop();
		// The date is written as yyyy-MM-dd in local time, the form compared with the row's date
		// field.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Host.runUntil(() -> {
			for (JsonElement e : standIn.server().table("sports")) {
				JsonObject r = e.getAsJsonObject();
				if ("u1003".equals(r.get("userId").getAsString()) && today.equals(r.get("date").getAsString())) {
					return r.get("steps").getAsInt() == 1250;
				}
			}
			return false;
		});
		// Resets the static count so it does not carry over into other tests.
		StepDetector.steps = 0;
	}

	@Test
	public void newerVersionFoundAtLaunchIsOfferedOnHome() {
		chooseCity();
		// Start1Activity's launch check stores ver_url, and the test waits until it is non-empty
		// before opening MainActivity.
		Robolectric.buildActivity(Start1Activity.class).setup();
		Host.runUntil(() -> !RuntimeEnvironment.getApplication().getSharedPreferences("zenbetra", 0).getString("ver_url", "").isEmpty());
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("新增健康计划提醒，修复已知问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("发现新版本 V1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void newMessagesShowTheBadgeWhichOpensTheList() {
		chooseCity();
		logIn("u1001");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity home = loaded(controller);
		// The test waits until two messages are stored. Then pause and resume, and the badge is
		// checked after the resume.
		Host.runUntil(() -> MyApplication.getDaoSession(home).getMsgDao().count() == 2);
		controller.pause().resume();

		TextView badge = (TextView) home.findViewById(R.id.tvMsgCount);
		// isShown is true only when the badge and all its ancestors are visible.
		assertTrue(badge.isShown());
		assertEquals("2", badge.getText().toString());
		home.findViewById(R.id.ivMsg).performClick();
		assertEquals(MsgActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
