/*
 * Exercises the points exchange from IntegralIntegralExcActivity, opened with a total of 120
 * points as the points menu opens it, through the confirm screen to OkActivity. exchange() waits
 * until the goods name has loaded. Each test then does one of three things: completes the exchange
 * and checks the user's remaining points in the server row; asks for more than the points cover
 * and expects a refusal on the spot; or lowers the server-side points between the two screens so
 * the server refuses the confirm. Points.logIn in @Before inserts the user into the app's DAO
 * before any screen is built.
 */
package com.zenbetra.member.my.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Points exchange (the goods on offer: 运动水杯 for 100 points) → confirm → ok screen. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class ExchangeTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Before
	public void logIn() {
		Points.logIn();
	}

	/** The exchange screen as the points menu opens it for a user with 120 points, goods loaded. */
	private IntegralIntegralExcActivity exchange() {
		IntegralIntegralExcActivity activity = Robolectric.buildActivity(IntegralIntegralExcActivity.class,
				new Intent().putExtra("total", 120)).setup().get();
		TextView name = activity.findViewById(R.id.name_text);
		Host.runUntil(() -> "运动水杯".equals(name.getText().toString()));
		return activity;
	}

	@Test
	public void exchangeDeductsThePointsAndEndsOnTheOkScreen() {
		IntegralIntegralExcActivity activity = exchange();
		activity.findViewById(R.id.submit_btn).performClick();
		IntegralIntegralExcCmfActivity confirm = Robolectric.buildActivity(IntegralIntegralExcCmfActivity.class,
				Host.nextStarted(activity)).setup().get();
		// One cup at 100 points, so the confirm screen shows a total of 100.
		assertEquals("100", ((TextView) confirm.findViewById(R.id.total_integration_text)).getText().toString());

		confirm.findViewById(R.id.submit_btn).performClick();
		Intent ok = Host.nextStarted(confirm);
		assertEquals(OkActivity.class.getName(), ok.getComponent().getClassName());
		OkActivity okScreen = Robolectric.buildActivity(OkActivity.class, ok).setup().get();
		assertEquals("积分兑换成功", ((TextView) okScreen.findViewById(R.id.tip)).getText().toString());
		// 120 minus the 100 spent leaves 20 in the server's user row.
		assertEquals("20", Points.user(server.server()).get("integration").getAsString());
	}

	@Test
	public void moreThanThePointsCoverIsRefused() {
		IntegralIntegralExcActivity activity = exchange();
		// One tap of plus raises the count from 1 to 2, so 200 points are asked against the 120
		// passed in. The toast is read right after the tap with no wait, so this screen decides
		// the refusal itself.
		activity.findViewById(R.id.order_plus_button).performClick();
		activity.findViewById(R.id.submit_btn).performClick();
		assertEquals("当前积分不足", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void serverRefusalOfTheConfirmIsShown() {
		IntegralIntegralExcActivity activity = exchange();
		activity.findViewById(R.id.submit_btn).performClick();
		Intent confirmIntent = Host.nextStarted(activity);
		// The points drop to 50 only after the exchange screen has passed its own check, so only
		// the server can refuse. The row still reading 50 afterwards shows nothing was deducted.
		Points.user(server.server()).addProperty("integration", "50");
		IntegralIntegralExcCmfActivity confirm = Robolectric.buildActivity(IntegralIntegralExcCmfActivity.class,
				confirmIntent).setup().get();
		confirm.findViewById(R.id.submit_btn).performClick();
		Host.runUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(confirm).getNextStartedActivity());
		assertEquals("50", Points.user(server.server()).get("integration").getAsString());
	}
}
