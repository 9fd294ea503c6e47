/*
 * Checks the four record screens under the points menu against the server's records for the
 * logged-in user. loaded() waits until a list's adapter has rows, then returns the texts that
 * Host.texts collects, so assertions look for known strings among them. The month test formats the
 * month 40 days back the way the popup lists it, picks that month, and expects the list to swap
 * the check-ins for that month's reward. The last test loads the expired points, cuts the network,
 * and checks that the exchange records don't fall back to the expired points' cached reply.
 */
package com.zenbetra.member.my.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The record screens of the points menu, on the stand-in's records of u1001 (check-ins 2 and 3
 * days ago, a reward 40 days ago, an exchange, points expired and points about to expire).
 */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class RecordsTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Before
	public void logIn() {
		Points.logIn();
	}

	private static List<String> loaded(ListView list) {
		// Waits on the row count because the records arrive asynchronously.
		Host.runUntil(() -> list.getAdapter().getCount() > 0);
		return Host.texts(list);
	}

	@Test
	public void aMonthPickedInThePopupShowsThatMonthsPointRecords() {
		IntegralListActivity activity = Robolectric.buildActivity(IntegralListActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.record_list);
		TextView month = activity.findViewById(R.id.date_text);
		assertTrue(loaded(list).contains("场馆签到"));

		Calendar fortyDaysAgo = Calendar.getInstance();
		fortyDaysAgo.add(Calendar.DATE, -40);
		// Forty days is longer than any month, so this month differs from the months of the
		// check-ins 2 and 3 days ago, and those check-ins must drop out of the list.
		String earlier = new SimpleDateFormat("yyyy年MM月").format(fortyDaysAgo.getTime());
		month.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView months = popup.getContentView().findViewById(R.id.list_view);
		// Looks up the popup position of that month by its text; the same index is passed as both
		// position and id.
		int index = Host.texts(months).indexOf(earlier);
		months.performItemClick(null, index, index);

		// Picking a month closes the popup and puts the month into the date text.
		assertFalse(popup.isShowing());
		assertEquals(earlier, month.getText().toString());
		List<String> shown = Host.texts(list);
		assertTrue(shown.contains("健康计划完成奖励"));
		assertFalse(shown.contains("场馆签到"));
	}

	@Test
	public void exchangeRecordsShowTheExchangedGoods() {
		IntegralExcListActivity activity = Robolectric.buildActivity(IntegralExcListActivity.class).setup().get();
		List<String> shown = loaded((ListView) activity.findViewById(R.id.record_list));
		assertTrue(shown.contains("健身房体验券 ×1"));
		assertTrue(shown.contains("50"));
	}

	@Test
	public void expiredPointsAreListedByMonth() {
		IntegralOverListActivity activity = Robolectric.buildActivity(IntegralOverListActivity.class).setup().get();
		List<String> shown = loaded((ListView) activity.findViewById(R.id.list_view));
		assertTrue(shown.contains("夏季健身季活动奖励"));
		assertTrue(shown.contains("30"));
		// The action button shows once expired points are listed.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.action_button).getVisibility());
	}

	@Test
	public void pointsAboutToExpireAreListed() {
		OutIntegralListActivity activity = Robolectric.buildActivity(OutIntegralListActivity.class).setup().get();
		List<String> shown = loaded((ListView) activity.findViewById(R.id.list_view));
		assertTrue(shown.contains("新会员注册奖励"));
		assertTrue(shown.contains("100"));
	}

	/** Offline, the exchange records show only their own cached reply, not the expired points'. */
	@Test
	public void expiredPointsAreCachedApartFromExchangeRecords() {
		IntegralOverListActivity expired = Robolectric.buildActivity(IntegralOverListActivity.class).setup().get();
		loaded((ListView) expired.findViewById(R.id.list_view));
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection, so later loads can only come from
		// cached replies.
		shadowOf(network).setActiveNetworkInfo(null);

		IntegralExcListActivity exchanges = Robolectric.buildActivity(IntegralExcListActivity.class).setup().get();
		View empty = exchanges.findViewById(R.id.empty_text);
		// With no cached exchange reply, the empty text shows and the month selector is hidden.
		// Rows from the expired points would mean the two screens shared one cache entry.
		Host.runUntil(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, exchanges.findViewById(R.id.date_text).getVisibility());
	}
}
