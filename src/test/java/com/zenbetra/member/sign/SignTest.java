/*
 * Drives the venue check-in from the home screen list. The location fix comes from system
 * properties, u1001 is signed in, and then the result popup, the points total and the sign button
 * are checked. A third test continues to the record screen, draws this month's DayView onto a
 * bitmap canvas and checks the mark and the day number drawn on it. Server and location replies
 * arrive from other threads, so each wait sleeps briefly, drains the main looper, and gives up
 * after 200 rounds, about 4 s.
 */
package com.zenbetra.member.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MainActivity;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.dao.User;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Calendar;

/** The venue check-in and its calendar, with u1001 (120 points) logged in. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class SignTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@After
	public void clearLocation() {
		// System properties live for the whole JVM; without clearing them, the fix set by
		// openCheckIn would leak into later tests.
		System.clearProperty("standin.location.latitude");
		System.clearProperty("standin.location.longitude");
		System.clearProperty("standin.location.city");
	}

	@Test
	public void checkInNearAVenueAddsThePoints() {
		SignMainActivity activity = openCheckIn("31.1957", "121.4372");
		TextView signButton = (TextView) activity.findViewById(R.id.signButton);
		signButton.performClick();
		PopupWindow popup = waitForPopup();
		assertEquals("亲，签到成功，您获得5积分!", text(popup.getContentView(), R.id.tv_sign_result));
		// A successful check-in raises the total from 120 to 125 (120 + 5), and the button is
		// disabled afterwards.
		assertEquals("125", text(activity.getWindow().getDecorView(), R.id.totalIntegration));
		assertFalse(signButton.isEnabled());
	}

	@Test
	public void checkInFarFromEveryVenueIsRefused() {
		SignMainActivity activity = openCheckIn("31.0000", "121.2000");
		activity.findViewById(R.id.signButton).performClick();
		PopupWindow popup = waitForPopup();
		// A refused check-in leaves the total at 120 and the button enabled for another try.
		assertEquals("亲，您不在平台场馆里，", text(popup.getContentView(), R.id.tv_sign_result));
		assertEquals("120", text(activity.getWindow().getDecorView(), R.id.totalIntegration));
		assertTrue(activity.findViewById(R.id.signButton).isEnabled());
	}

	@Test
	public void calendarMarksTheDayOfTheCheckIn() {
		SignMainActivity main = openCheckIn("31.1957", "121.4372");
		main.findViewById(R.id.signButton).performClick();
		waitForPopup();
		main.findViewById(R.id.btn_record).performClick();
		// The record button's start request is built into the screen just as the system would
		// build it.
		Intent intent = shadowOf(main).getNextStartedActivity();
		SignRecordActivity activity = Robolectric.buildActivity(SignRecordActivity.class, intent).setup().get();
		// markedDays stays null until the record reply arrives, so the calendar is read only after
		// it has been filled.
		for (int i = 0; i < 200 && activity.markedDays == null; i++) {
			idle();
		}
		assertEquals("当日签到成功+5积分", text(activity.getWindow().getDecorView(), R.id.signTitle));

		Calendar today = Calendar.getInstance();
		DayView month = null;
		for (int i = 0; i < activity.dayPicker.getChildCount(); i++) {
			DayView view = (DayView) activity.dayPicker.getChildAt(i);
			// Calendar.MONTH is zero-based while DayView.month runs from 1 to 12; in March, for
			// example, MONTH is 2 and the matching view's month is 3.
			if (view.month == today.get(Calendar.MONTH) + 1 && view.year == today.get(Calendar.YEAR)) {
				month = view;
			}
		}
		assertNotNull(month);
		// Drawing into a bitmap the size of the view lets ShadowCanvas record every circle and
		// text call the view makes.
		Canvas canvas = new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888));
		month.draw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		// Exactly one circle is expected, since today's check-in is the only marked day.
		assertEquals(1, drawn.getCirclePaintHistoryCount());
		assertEquals(activity.getResources().getColor(R.color.mark_day), drawn.getDrawnCircle(0).paint.getColor());
		// The mark is drawn under today's number.
		String day = String.valueOf(today.get(Calendar.DAY_OF_MONTH));
		boolean numberOnMark = false;
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			// Only x is compared: the number and the circle must share one horizontal centre.
			if (day.equals(drawn.getDrawnTextEvent(i).text) && drawn.getDrawnTextEvent(i).x == drawn.getDrawnCircle(0).centerX) {
				numberOnMark = true;
			}
		}
		assertTrue(numberOnMark);
	}

	/** The home screen's check-in item, with the location stand-in giving this fix. */
	private SignMainActivity openCheckIn(String latitude, String longitude) {
		// These properties are set before requestLocation below, so the fix that request gets is
		// the one given here.
		System.setProperty("standin.location.latitude", latitude);
		System.setProperty("standin.location.longitude", longitude);
		System.setProperty("standin.location.city", "上海市");
		User user = new User();
		user.setUserId("u1001");
		// One row in the user table is what makes u1001 the signed-in user.
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
		((MyApplication) RuntimeEnvironment.getApplication()).locationClient.requestLocation();
		// commit writes synchronously, so the city is stored before MainActivity is built and
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("zenbetra", 0).edit()
				.putString("city_id", "310100").putString("city_name", "上海").commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The list items exist only once the activities have loaded, so the click below must wait
		// for them.
		Host.runUntil(() -> home.activities != null);
		// The header is row 0; the fourth activity is of type "venueSign".
		shadowOf((ListView) home.findViewById(R.id.lvListview)).performItemClick(4);
		Intent intent = Host.nextStarted(home);
		assertEquals(SignMainActivity.class.getName(), intent.getComponent().getClassName());
		SignMainActivity activity = Robolectric.buildActivity(SignMainActivity.class, intent).setup().get();
		// signInfo arrives from the server; the check for 120 that follows confirms the starting
		// total each test builds on.
		for (int i = 0; i < 200 && activity.signInfo == null; i++) {
			idle();
		}
		assertEquals("120", text(activity.getWindow().getDecorView(), R.id.totalIntegration));
		return activity;
	}

	private static PopupWindow waitForPopup() {
		// Returns the latest popup window, or null if none appeared within the 200 rounds.
		for (int i = 0; i < 200 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null; i++) {
			idle();
		}
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static void idle() {
		try {
			// The sleep gives background threads time to post their results before the looper is
			// drained.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			// Wrapping the interruption keeps this helper and its callers free of a throws clause.
			throw new IllegalStateException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View root, int id) {
		// A missing id makes findViewById return null, and the call then fails with a
		// NullPointerException.
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
