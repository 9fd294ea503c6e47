/*
 * Checks MyIntegralActivity, the wallet screen with a balance tab and a points tab. The first test
 * sets a server balance that differs from the wallet extra and waits for the screen to show the
 * server's value. It then taps the recharge button and each of the five points menu entries,
 * checking which activity each tap starts. The second test recreates the activity after the points
 * have loaded and checks that the views of both tabs still exist.
 */
package com.zenbetra.member.my.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The wallet: the balance tab with its recharge button, the points tab with totals and menu. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class MyIntegralActivityTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Before
	public void logIn() {
		Points.logIn();
	}

	@Test
	public void showsTheServersBalanceAndPointsAndOpensEachEntry() {
		// 180.50 differs from the 200.00 in the intent, so the wait below shows that the server's
		// value replaces the extra.
		Points.user(server.server()).addProperty("balance", "180.50");
		MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class,
				new Intent().putExtra("wallet", "200.00")).setup().get();
		TextView balance = activity.findViewById(R.id.balance);
		TextView points = activity.findViewById(R.id.integral_value);
		Host.runUntil(() -> "\uffe5180.50".equals(balance.getText().toString()) && "120".equals(points.getText().toString()));
		// Matches the 100 points of the user that are about to expire.
		assertEquals("100", ((TextView) activity.findViewById(R.id.exp_integral_value)).getText().toString());

		activity.findViewById(R.id.recharge_button).performClick();
		assertEquals(RechargeActivity.class.getName(), Host.nextStarted(activity).getComponent().getClassName());

		activity.findViewById(R.id.integral_tab).performClick();
		int[] entries = { R.id.integral_menu_10, R.id.integral_menu_30, R.id.integral_menu_31, R.id.integral_menu_32, R.id.integral_menu_33 };
		Class<?>[] screens = { IntegralIntegralExcActivity.class, IntegralListActivity.class, IntegralExcListActivity.class,
				IntegralOverListActivity.class, OutIntegralListActivity.class };
		// entries and screens are paired by index. Only the exchange entry at index 0 is checked
		// for the total extra, which carries the 120 points loaded from the server.
		for (int i = 0; i < entries.length; i++) {
			activity.findViewById(entries[i]).performClick();
			Intent started = Host.nextStarted(activity);
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			if (i == 0) {
				assertEquals(120, started.getIntExtra("total", 0));
			}
		}
	}

	@Test
	public void turningTheScreenRebuildsBothTabs() {
		ActivityController<MyIntegralActivity> controller = Robolectric.buildActivity(MyIntegralActivity.class,
				new Intent().putExtra("wallet", "200.00")).setup();
		Host.runUntil(() -> "120".equals(((TextView) controller.get().findViewById(R.id.integral_value)).getText().toString()));
		// recreate() runs the destroy-and-create cycle of a configuration change, and the new
		// instance must have built the views of both tabs.
		controller.recreate();
		assertNotNull(controller.get().findViewById(R.id.balance));
		assertNotNull(controller.get().findViewById(R.id.integral_menu_10));
	}
}
