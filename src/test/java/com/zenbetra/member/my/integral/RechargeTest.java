/*
 * Tests recharging the wallet through WeChat Pay from RechargeActivity. recharge() types an
 * amount, taps confirm, and builds WXPayEntryActivity from the started intent so the pay answer
 * reaches the app. WeChatPayAnswer.paid decides whether that answer is paid, and unpaidAgain
 * resets it after each test so a paid answer can't carry into a later one. The tests cover an
 * amount made of a lone point, an unpaid answer that leaves the server's recharge row at status 0,
 * and a paid answer that leads to RechargeOkActivity and back to the wallet.
 */
package com.zenbetra.member.my.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WeChatPayAnswer;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Recharge through WeChat: the stand-in answers unpaid; made paid by the test, the ok screen follows. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class RechargeTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Before
	public void logIn() {
		Points.logIn();
	}

	@After
	public void unpaidAgain() {
		WeChatPayAnswer.paid(false);
	}

	/** Types the amount, confirms, and lets WeChat's answer reach the app's entry activity. */
	private RechargeActivity recharge(String amount) {
		RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
		View confirm = activity.findViewById(R.id.confirm_button);
		// Confirm stays disabled until something is typed.
		assertFalse(confirm.isEnabled());
		((EditText) activity.findViewById(R.id.edit_edit_text)).setText(amount);
		assertTrue(confirm.isEnabled());
		confirm.performClick();
		Intent answer = Host.nextStarted(activity);
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		// setup() creates the entry activity with the answer intent, which is how the answer gets
		// handled; the caller then reads what RechargeActivity started.
		Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
		return activity;
	}

	@Test
	public void aLonePointIsNoAmountAndTheTapDoesNothing() {
		RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.edit_edit_text)).setText(".");
		View confirm = activity.findViewById(R.id.confirm_button);
		// A lone point still enables the button, so the check that it is no amount happens on the
		// click, which starts nothing.
		assertTrue(confirm.isEnabled());
		confirm.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void unpaidAnswerFailsAndTheRechargeStaysUnpaid() {
		RechargeActivity activity = recharge("50");
		Host.runUntil(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The recharge row is written before payment: the typed 50 is stored as 50.00, and status
		// 0 remains after the unpaid answer.
		JsonObject order = server.server().table("recharges").get(0).getAsJsonObject();
		assertEquals("u1001", order.get("userId").getAsString());
		assertEquals("50.00", order.get("amount").getAsString());
		assertEquals("0", order.get("status").getAsString());
	}

	@Test
	public void paidAnswerShowsTheAmountOnTheOkScreen() {
		// This must be set before recharge(), because the answer is delivered inside it.
		WeChatPayAnswer.paid(true);
		RechargeActivity activity = recharge("50");
		Intent ok = Host.nextStarted(activity);
		assertEquals(RechargeOkActivity.class.getName(), ok.getComponent().getClassName());
		RechargeOkActivity okScreen = Robolectric.buildActivity(RechargeOkActivity.class, ok).setup().get();
		// The ok screen shows the amount as typed, 50, behind the currency sign, and not the 50.00
		// stored on the server.
		assertEquals("\uffe550", ((TextView) okScreen.findViewById(R.id.tip)).getText().toString());

		okScreen.findViewById(R.id.action_button).performClick();
		Intent wallet = shadowOf(okScreen).getNextStartedActivity();
		assertEquals(MyIntegralActivity.class.getName(), wallet.getComponent().getClassName());
		// Masking the flags checks only that FLAG_ACTIVITY_CLEAR_TOP is set, whatever other flags
		// the intent carries. The flag returns to an existing wallet screen instead of stacking a
		// new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, wallet.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
