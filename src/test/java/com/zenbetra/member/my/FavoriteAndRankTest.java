/*
 * Checks the favourites and 7-day rankings screens against the rule's server data. Each test
 * stores a user, builds the screen and waits with MyHub.idleUntil for the fragment field that the
 * task's result fills. It then asks the list adapter for row views directly, so the checks don't
 * need the list to be laid out.
 */
package com.zenbetra.member.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Favourites and the 7-day rankings, reached from the "my" tab. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class FavoriteAndRankTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void favouritesListTheCollectedVenueCourseAndCoach() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		my.findViewById(R.id.my_favorite_layout).performClick();
		final FavoriteActivity activity = Robolectric
				.buildActivity(FavoriteActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
		// venues stays null until the favourites result comes in through the main looper, so it
		// marks the list as ready.
		MyHub.idleUntil(() -> activity.infoFragment.venues != null);

		assertEquals(1, activity.infoFragment.venues.size());
		ListView list = (ListView) activity.infoFragment.getView().findViewById(R.id.list);
		// A null convertView makes the adapter inflate a fresh row to read.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("徐家汇健身中心", ((TextView) row.findViewById(R.id.name)).getText().toString());
		// The tap passes the row's Venue as the serializable extra "vo", and its id ties it to the
		// collected venue.
		list.performItemClick(row, 0, 0);
		assertEquals("v1", ((com.zenbetra.member.dao.Venue) shadowOf(activity).getNextStartedActivity()
				.getSerializableExtra("vo")).getVenueId());
	}

	@Test
	public void rankingsShowTheUserFirstWithTheOthersBelow() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		final RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
		// The wait covers only the first fragment's rankingData; the second fragment's list is
		// read at the end.
		MyHub.idleUntil(() -> activity.firstFragment.rankingData != null);

		ListView list = (ListView) activity.firstFragment.getView().findViewById(R.id.list);
		// There are three rows, with the stored user at position 0.
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		// The number view of the first row shows "1", and the num view holds the user's count.
		assertEquals("1", ((TextView) first.findViewById(R.id.no)).getText().toString());
		assertEquals("跑步的小王", ((TextView) first.findViewById(R.id.name)).getText().toString());
		assertEquals("14200", ((TextView) first.findViewById(R.id.num)).getText().toString());
		// The second fragment's other list starts with the second seeded user.
		assertEquals("健身达人", activity.secondFragment.ranking.other.get(0).getUserName());
	}
}
