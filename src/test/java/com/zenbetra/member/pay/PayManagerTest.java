/*
 * Drives PayManager.pay with the order parameters an order screen would send and a bare Activity
 * as context. The callback stores its success flag in a one-element Boolean array, and the array's
 * null start lets the test wait until the callback has run at all. The Alipay answer is unpaid, so
 * success is false, while the server's orders table keeps the new order at status 0.
 */
package com.zenbetra.member.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.dao.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Alipay through PayManager, as the order screens call it: the server's order, then Alipay, whose
 * stand-in answers unpaid.
 */
@RunWith(AppTestRunner.class)
public class PayManagerTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void orderIsStoredAndTheUnpaidAnswerReportsFailure() {
		User user = new User();
		user.setUserId("u1001");
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
		// A plain Activity is enough to host the payment; no screen of the app is involved.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		JsonObject params = new JsonObject();
		params.addProperty("userId", "u1001");
		params.addProperty("number", "1");
		params.addProperty("amount", "299");
		params.addProperty("payment", "2");
		params.addProperty("goodsName", "月卡");
		params.addProperty("des", "30天内不限次数");
		params.addProperty("productType", "1");
		params.addProperty("businessId", "f1");
		// A boxed Boolean, so null can mean the callback hasn't run yet, which a primitive false
		// couldn't.
		Boolean[] paid = new Boolean[1];

		new PayManager().pay(params, activity, (result, success) -> paid[0] = success);
		Host.runUntil(() -> paid[0] != null);

		assertFalse(paid[0]);
		// The order row exists although payment failed, so the order is stored before Alipay
		// answers.
		JsonObject order = standIn.server().table("orders").get(0).getAsJsonObject();
		assertEquals("f1", order.get("businessId").getAsString());
		assertEquals("0", order.get("status").getAsString());
	}
}
