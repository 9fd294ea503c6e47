package com.zenbetra.member.scan;

import static com.zenbetra.member.scan.ScanTestSupport.row;
import static com.zenbetra.member.scan.ScanTestSupport.signIn;
import static com.zenbetra.member.Host.nextStarted;
import static com.zenbetra.member.Host.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.msg.ConsumeRecVo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The consume selection that a scanned venue link opens (user u1001 at venue v2). */
@RunWith(AppTestRunner.class)
public class ConsumeSelActivityTest {
	@Rule
	public final StandInRule server = new StandInRule();

	private static ConsumeSelActivity open(String venueId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsumeSelActivity.class);
		intent.putExtra("venueId", venueId);
		ConsumeSelActivity sel = Robolectric.buildActivity(ConsumeSelActivity.class, intent).setup().get();
		runUntil(() -> !sel.loading && sel.listView.getChildCount() > 1);
		return sel;
	}

	@Test
	public void pickedUsesAreConsumedButNoMoreThanAreLeft() {
		signIn("u1001");
		ConsumeSelActivity sel = open("v2");
		// the silver sport card has 3 uses left: the stepper stops there
		View plus = row(sel.listView, "无忧运动卡（银卡）").findViewById(R.id.order_plus_button);
		for (int i = 0; i < 4; i++) {
			plus.performClick();
		}
		// a tap on a group keeps every group open
		View group = row(sel.listView, "无忧运动卡");
		sel.listView.performItemClick(group, sel.listView.getPositionForView(group), 0);
		sel.findViewById(R.id.consumeButton).performClick();
		Intent info = nextStarted(sel);
		assertEquals(ConsumeInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("漕河泾游泳馆", ((ConsumeRecVo) info.getSerializableExtra("vo")).getVenueName());

		// the same picks again: none are left
		sel.findViewById(R.id.consumeButton).performClick();
		runUntil(() -> "剩余次数不足".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(sel).getNextStartedActivity());

		// scanned again: the cached items first, then the server's; the used-up card is gone
		ConsumeSelActivity again = open("v2");
		assertEquals(1, again.listView.getHeaderViewsCount());
		assertNull(row(again.listView, "无忧运动卡（银卡）"));
		assertNotNull(row(again.listView, "成人游泳入门"));
	}
}
