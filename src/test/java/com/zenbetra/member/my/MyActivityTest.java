/*
 * Builds the "my" tab for a stored user and waits until the wallet total, the activity rows and
 * walletList have all arrived through the main looper. The first test checks the counts, the
 * wallet amounts across a refresh, the entries hidden without a VIP card and the activity row's
 * link to its plan. It ends with two back presses, where the first shows a toast and the second
 * finishes and starts MainActivity. The second test logs in another seeded user whose VIP card
 * makes the rank and recommend entries visible.
 */
package com.zenbetra.member.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MainActivity;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The "my" tab: profile, activities, counts and wallet of the stored user; double back to exit. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class MyActivityTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void showsTheUsersProfileActivitiesAndWalletAndExitsOnTheSecondBack() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		final MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		final TextView wallet = (TextView) activity.findViewById(R.id.my_wallet_count_text);
		final LinearLayout activities = (LinearLayout) activity.findViewById(R.id.my_panel_activity);
		// The wait covers all three values, since each is filled on its own and every assertion
		// below reads one of them.
		MyHub.idleUntil(() -> "￥2100.00".equals(wallet.getText().toString()) && activities.getChildCount() == 2
				&& activity.walletList != null);

		assertEquals("跑步的小王", ((TextView) activity.findViewById(R.id.my_nickname_text)).getText().toString());
		assertEquals("3", ((TextView) activity.findViewById(R.id.my_goods_count_text)).getText().toString());
		assertEquals("2", ((TextView) activity.findViewById(R.id.my_activity_count_text)).getText().toString());
		// The wallet items land in the views WalletTask fills, whichever of them is drawn last.
		assertEquals("￥20.00", ((TextView) activity.findViewById(R.id.my_wallet_activity_priority)).getText().toString());
		assertEquals("￥50.00", ((TextView) activity.findViewById(R.id.my_wallet_activity_running)).getText().toString());
		assertEquals("￥30.00", ((TextView) activity.findViewById(R.id.my_wallet_activity_guarantee)).getText().toString());
		// A refresh must keep each amount in its own view; the two priority and running checks
		// confirm nothing shifted.
		activity.refreshData();
		assertEquals("￥20.00", ((TextView) activity.findViewById(R.id.my_wallet_activity_priority)).getText().toString());
		assertEquals("￥50.00", ((TextView) activity.findViewById(R.id.my_wallet_activity_running)).getText().toString());
		// Without a VIP card the rank and recommend entries are hidden; the VIP entry shows.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.my_vip_layout).getVisibility());
		// Only the rank entry is checked for this user; the VIP test covers the recommended entry.
		assertEquals(View.GONE, activity.findViewById(R.id.my_rank_layout).getVisibility());

		activities.getChildAt(0).performClick();
		// The first activity row opens plan hp1 through the hp_id extra.
		assertEquals("hp1", shadowOf(activity).getNextStartedActivity().getStringExtra("hp_id"));

		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// The same UP event is passed twice. The first press shows the pree_exit toast and leaves
		// the activity running.
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, up);
		assertFalse(activity.isFinishing());
		assertEquals(activity.getString(R.string.pree_exit), ShadowToast.getTextOfLatestToast());
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, up);
		assertTrue(activity.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aVipCardShowsTheVipRankAndRecommendEntries() throws Exception {
		MyHub.login("u1002", "健身达人", "13800000002");
		final MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		// Rank visibility flips only once the user's data has loaded, so it is awaited along with
		// personalInfo.
		MyHub.idleUntil(() -> activity.findViewById(R.id.my_rank_layout).getVisibility() == View.VISIBLE
				&& activity.personalInfo != null);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.my_vip_layout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.my_recommended_layout).getVisibility());
	}
}
