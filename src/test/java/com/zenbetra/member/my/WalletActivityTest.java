/*
 * Checks the account details reached from the MyActivity balance row. After login, the tap's next
 * started intent builds WalletActivity, whose expandable list adapter must load two month groups
 * with every group expanded. The first banner and its first entry are rendered through the adapter
 * directly, and a click on a banner must not collapse the others.
 */
package com.zenbetra.member.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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

/** Account details from the "my" tab: one banner per month, all of them expanded. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class WalletActivityTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void accountDetailsShowEveryMonthExpanded() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		my.findViewById(R.id.my_wallet_balance).performClick();
		final WalletActivity activity = Robolectric
				.buildActivity(WalletActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
		// Waits on the adapter's group count because the month groups arrive asynchronously, and
		// two months are expected.
		MyHub.idleUntil(() -> activity.adapter.getGroupCount() == 2);

		for (int i = 0; i < 2; i++) {
			assertTrue(activity.accountList.isGroupExpanded(i));
		}
		// A null convertView makes the adapter inflate a fresh group view to read.
		View june = activity.adapter.getGroupView(0, true, null, activity.accountList);
		assertEquals("2016年06月", ((TextView) june.findViewById(R.id.gdate)).getText().toString());
		assertEquals("-400.00", ((TextView) june.findViewById(R.id.total)).getText().toString());
		View entry = activity.adapter.getChildView(0, 0, true, null, activity.accountList);
		assertEquals("余额支付", ((TextView) entry.findViewById(R.id.name)).getText().toString());
		// A tap on a banner keeps every group open.
		activity.accountList.performItemClick(june, 0, 0);
		// Group 1 is checked after clicking group 0, so a click on one banner leaves the other
		// groups open.
		assertTrue(activity.accountList.isGroupExpanded(1));
	}
}
