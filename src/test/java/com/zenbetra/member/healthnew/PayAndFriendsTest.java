/*
 * Logs in u1001 through Plans, changes rows in the tables held by the server StandInRule starts,
 * then drives PayActivity and FriendActivity and checks both the screens and the server's tables.
 * Paying goes through the pay-mode picker: each tap on pay_type_choose_view starts it for a
 * result, and the test answers with receiveResult. Reading the tables after the flow shows what
 * the app actually sent to the server.
 */
package com.zenbetra.member.healthnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Paying a saved plan from the balance; the supervisor's friend list and its search. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class PayAndFriendsTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void theBalancePaysThePlanAndOpensItsDetail() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		// A copy of hp1 under a new id with status 0 gives an unpaid plan and leaves hp1 as it is.
		JsonObject unpaid = Plans.plan(server.server(), "hp1").deepCopy();
		unpaid.addProperty("hp_id", "hp9");
		unpaid.addProperty("status", "0");
		server.server().table("healthPlans").add(unpaid);

		// As the saved plan opens it.
		Intent intent = new Intent().putExtra("title", "减脂塑形").putExtra("hp_id", "hp9").putExtra("fund", 300f);
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		// Waits for healthDetailVo, the loaded detail, before any tap.
		Host.runUntil(() -> pay.healthDetailVo != null);
		// Backing out of the pay-mode picker keeps the pay screen.
		pay.findViewById(R.id.pay_type_choose_view).performClick();
		// The picker start also goes into the plain started queue; draining it here keeps the
		// later nextStarted call from returning the picker instead of the detail screen.
		shadowOf(pay).getNextStartedActivity();
		shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertFalse(pay.isFinishing());

		pay.findViewById(R.id.pay_type_choose_view).performClick();
		ShadowActivity.IntentForResult mode = shadowOf(pay).getNextStartedActivityForResult();
		shadowOf(pay).getNextStartedActivity();
		// Type 2 is the mode that the screen then names balance_pay_name.
		shadowOf(pay).receiveResult(mode.intent, Activity.RESULT_OK, new Intent().putExtra("type", 2));
		assertEquals(pay.getString(R.string.balance_pay_name), Plans.text(pay, R.id.pay_type_display_view));

		pay.findViewById(R.id.submit_button).performClick();
		Intent detail = Host.nextStarted(pay);
		assertEquals(HealthPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("hp9", detail.getStringExtra("hp_id"));
		// Paying the 300 fund marks hp9 status 1 and leaves 1700.00, so the balance went from
		// 2000.00 to 2000.00 - 300 = 1700.00.
		assertEquals("1", Plans.plan(server.server(), "hp9").get("status").getAsString());
		assertEquals("1700.00", server.server().table("users").get(0).getAsJsonObject().get("balance").getAsString());
	}

	@Test
	public void aPaymentThatThePlanDoesNotRecordShowsTheErrorAndOpensNoDetail() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		// Unlike the first test, the copy keeps hp1's status.
		JsonObject unpaid = Plans.plan(server.server(), "hp1").deepCopy();
		unpaid.addProperty("hp_id", "hp9");
		server.server().table("healthPlans").add(unpaid);
		Intent intent = new Intent().putExtra("title", "减脂塑形").putExtra("hp_id", "hp9").putExtra("fund", 300f);
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		Host.runUntil(() -> pay.healthDetailVo != null);
		// The plan is gone from the server by the time it is paid.
		server.server().table("healthPlans").remove(unpaid);
		pay.findViewById(R.id.pay_type_choose_view).performClick();
		ShadowActivity.IntentForResult mode = shadowOf(pay).getNextStartedActivityForResult();
		// Drained so the null check after the failed payment cannot pick up the picker's intent.
		shadowOf(pay).getNextStartedActivity();
		shadowOf(pay).receiveResult(mode.intent, Activity.RESULT_OK, new Intent().putExtra("type", 2));

		pay.findViewById(R.id.submit_button).performClick();
		// The toast carries the server's error text; waiting for it and then finding nothing
		// started shows the failure stops before the detail screen.
		Host.runUntil(() -> "计划不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void theFriendListHoldsThePlansPeopleAndIsSearched() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
		// The list fills asynchronously; a size of 1 means the plan's one other person has
		// arrived.
		Host.runUntil(() -> friends.friends.size() == 1);
		assertEquals("健身达人", friends.friends.get(0).getName());
		assertEquals("13800000002", friends.friends.get(0).getPhone());

		((EditText) friends.findViewById(R.id.search_box)).setText("张");
		assertEquals(0, friends.friends.size());
		((EditText) friends.findViewById(R.id.search_box)).setText("138000");
		assertEquals(1, friends.friends.size());
	}
}
