/*
 * Tests the venue list screen against the three seeded venues. Each test opens VenueActivity after
 * VenueData.storeVenues and compares the names of the rows shown. tapInPopup opens a filter tab's
 * popup and taps a row in it. The tests cover the area, category, type and sort filters, the map
 * toggle and the search screen, whose result is delivered back to the list by hand.
 */
package com.zenbetra.member.venue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** The venue list of the footer's venue tab: its filters, the map and the search. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class VenueListTest {
	@Rule
	public final StandInRule server = new StandInRule();

	private VenueActivity activity;
	private ListView list;

	@Before
	public void open() {
		VenueData.storeVenues();
		activity = Robolectric.buildActivity(VenueActivity.class).setup().get();
		// Every assertion reads rows from this list through assertShown.
		list = (ListView) activity.findViewById(R.id.listview);
	}

	private void assertShown(String... names) {
		assertEquals(Arrays.asList(names), VenueData.rows(list, R.id.tv_name));
	}

	/** Opens a filter tab's popup and taps a row of its list. */
	private ListView tapInPopup(int tab, int listId, int position) {
		activity.findViewById(tab).performClick();
		// Each tap opens a new popup; the latest one is the popup of the tab just clicked.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView popupList = (ListView) popup.getContentView().findViewById(listId);
		// Clicking a row closes nothing by itself here; the list filters as soon as the row is
		// taken.
		popupList.performItemClick(null, position, position);
		return popupList;
	}

	@Test
	public void areaFilterKeepsTheBusinessDistrictsVenues() {
		assertShown("徐家汇健身中心", "漕河泾游泳馆", "陆家嘴健身中心");
		// Area position 1 is "浦东新区", the second area stored.
		ListView areas = tapInPopup(R.id.tab_area, R.id.list_view, 1);
		ListView businesses = (ListView) areas.getRootView().findViewById(R.id.rightListView);
		// District 0 of that area is "陆家嘴", whose only venue is v3.
		businesses.performItemClick(null, 0, 0);
		assertShown("陆家嘴健身中心");
		assertEquals("陆家嘴", activity.areaLabel.getText().toString());
	}

	@Test
	public void categoryFilterKeepsTheClassesVenues() {
		// Category position 2 is "游泳", held only by v2.
		tapInPopup(R.id.tab_category, R.id.list, 2);
		assertShown("漕河泾游泳馆");
		assertEquals("游泳", activity.categoryLabel.getText().toString());
	}

	@Test
	public void sortOrdersByRatingAndPricedBeforeUnpriced() {
		// Sorting by rating puts v3 (9) before v1 (8) and v2 (7).
		tapInPopup(R.id.tab_sort, R.id.list, 4);
		assertShown("陆家嘴健身中心", "徐家汇健身中心", "漕河泾游泳馆");
		// Price ascending puts v2 (50) before v1 (80); v3's price "0" is treated as unpriced and
		// comes last.
		tapInPopup(R.id.tab_sort, R.id.list, 5);
		assertShown("漕河泾游泳馆", "徐家汇健身中心", "陆家嘴健身中心");
		assertEquals("价格从低到高", activity.sortLabel.getText().toString());
	}

	@Test
	public void typeFilterKeepsTheVenuesOfThatType() {
		// Keeps v1 and v3, the venues linked to type "1".
		tapInPopup(R.id.tab_filter, R.id.list, 1);
		assertShown("徐家汇健身中心", "陆家嘴健身中心");
	}

	@Test
	public void mapShowsTheVenuesWithinItsVisibleRegion() {
		// The map reads a stored location from the preferences, so it is written before switching
		// to the map.
		activity.getSharedPreferences("zenbetra", 0).edit().putInt("latitude", 31200000).putInt("longtitude", 121450000).commit();
		activity.findViewById(R.id.tv_tab_content_toggle).performClick();
		// The toggle posts its work to the main looper; idling runs it before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.mapView).getVisibility());
		// Only v1 lies within the map's visible region.
		assertShown("徐家汇健身中心");
		// No swimming venue lies in the region: the map keeps no marker of the earlier result.
		tapInPopup(R.id.tab_category, R.id.list, 2);
		assertShown();
		// The private markers field is read by reflection, since the map shows it nowhere else.
		assertEquals(0, ((List<?>) ReflectionHelpers.getField(activity.baiduMap, "markers")).size());
	}

	@Test
	public void searchedKeyFiltersTheListAndStaysInTheHistory() {
		activity.findViewById(R.id.ev_title_bar_search).performClick();
		Intent toSearch = shadowOf(activity).getNextStartedActivity();
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
		ListView suggestions = (ListView) search.findViewById(R.id.suggestion);
		((EditText) search.findViewById(R.id.search_input)).setText("游泳");
		// Suggestions follow each change of the text, with no need to press search.
		assertEquals(Arrays.asList("漕河泾游泳馆"), VenueData.rows(suggestions, R.id.txtname));
		search.findViewById(R.id.search).performClick();
		// The search screen returns its key as a result, which the list then filters by.
		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
		shadowOf(activity).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
		assertShown("漕河泾游泳馆");

		// A second search screen lists the key that was searched before in its history.
		SearchActivity again = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
		ListView history = (ListView) again.findViewById(R.id.list);
		assertEquals(Arrays.asList("游泳"), VenueData.rows(history, R.id.txtname));
		// The clear button sits in the history list's last row; tapping it empties the history.
		history.getAdapter().getView(history.getCount() - 1, null, history).findViewById(R.id.clear).performClick();
		assertEquals(0, VenueData.rows(history, R.id.txtname).size());
	}
}
