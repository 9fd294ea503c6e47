/*
 * Reaches WeekRankActivity the way a user does, through tvRankNow on a home screen built with a
 * city id, and returns the controller so a test can drive further lifecycle steps. The ranking
 * loads from the server StandInRule starts, and the activity's loading flag turning false marks
 * the end of that load.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The week ranking that the home header's rank entry opens. */
@RunWith(AppTestRunner.class)
public class WeekRankActivityTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private ActivityController<WeekRankActivity> openFromHome() {
		RuntimeEnvironment.getApplication().getSharedPreferences("zenbetra", 0).edit()
				.putString("city_id", "310100").commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.tvRankNow).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(WeekRankActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WeekRankActivity.class, intent).setup();
	}

	@Test
	public void loadsThisWeeksRankingAndTurnsPagesByTab() {
		WeekRankActivity rank = openFromHome().get();
		Host.runUntil(() -> !rank.loading);
		// No toast after the load means no error was reported.
		assertNull(ShadowToast.getTextOfLatestToast());

		// tab_third selects pager index 2, the third page.
		rank.findViewById(R.id.tab_third).performClick();
		assertEquals(2, ((ViewPager) rank.findViewById(R.id.detected_viewPager)).getCurrentItem());
	}

	@Test
	public void loadingDialogShowsWhileTheRankingLoads() {
		ActivityController<WeekRankActivity> controller = openFromHome();
		// The window gets focus before the wait, as it would on a device once the screen is shown.
		controller.windowFocusChanged(true);
		WeekRankActivity rank = controller.get();
		Host.runUntil(() -> !rank.loading);
		// As WeekRankTask marks a load that outlasts its 150 ms.
		rank.loading = true;
		// loading is set first so the handler finds a load still running when 101 arrives; idle
		// then delivers the message without moving the clock.
		rank.handler.sendEmptyMessage(101);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(rank.loadingDialog.isShowing());
	}
}
