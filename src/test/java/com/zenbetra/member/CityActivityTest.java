/*
 * Builds CityActivity and waits until the list holds the server's two cities. It checks the
 * visible texts, title first, then taps a city. The tapped city's id and name must land in the
 * "zenbetra" preferences, and the screen must finish.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The city choice that the home screen opens (at once when no city is stored). */
@RunWith(AppTestRunner.class)
public class CityActivityTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void listsTheServersCitiesAndStoresTheTappedOne() {
		CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lvListview);
		// The cities load in the background, so the test waits for the adapter count to reach 2.
		Host.runUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("选择城市", "上海", "杭州"), Host.texts(activity.getWindow().getDecorView()));

		// Positions count from zero, so position 1 is 杭州, whose id is 330100.
		shadowOf(list).performItemClick(1);

		SharedPreferences preferences = activity.getSharedPreferences("zenbetra", 0);
		assertEquals("330100", preferences.getString("city_id", null));
		assertEquals("杭州", preferences.getString("city_name", null));
		assertTrue(activity.isFinishing());
	}
}
