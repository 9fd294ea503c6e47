/*
 * Checks that WeChat's answer to a payment, fed to WXPayEntryActivity as its launch intent, is
 * relayed as an app broadcast carrying the cancel code, and that the entry screen then finishes.
 * The answer intent comes from a pay request sent from a bare activity.
 */
package com.zenbetra.member.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** WeChat's answer to a payment, relayed by the app's WXPayEntryActivity to the pay screens. */
@RunWith(AppTestRunner.class)
public class WXPayEntryActivityTest {
	@Test
	public void relaysTheUnpaidAnswerAsTheWeixPayBroadcast() {
		Activity payScreen = Robolectric.buildActivity(Activity.class).setup().get();
		WXAPIFactory.createWXAPI(payScreen, MyApplication.WX_APP_ID).sendReq(new PayReq());
		// The intent the pay request started is taken as WeChat's answer to hand to the entry
		// activity.
		Intent answer = shadowOf(payScreen).getNextStartedActivity();
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();

		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the latest broadcast is checked, so any sent earlier during setup don't affect the
		// result.
		Intent relayed = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.zenbetra.member.action.weix_pay", relayed.getAction());
		// The fallback 0 is ERR_OK, so a relay without the code extra fails here instead of
		// passing.
		assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, relayed.getIntExtra("code", 0));
		assertTrue(entry.isFinishing());
	}
}
