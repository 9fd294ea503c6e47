/*
 * Drives the VIP card flow end to end under Robolectric. A logged-in user without a card sees the
 * VIP entry on the MyActivity hub and no rank row, taps the entry, and the test builds
 * VipcardActivity from the hub's next started intent. Two codes are submitted and each brings a
 * refusal toast, then a third code activates the card. The restarted hub must then show its rank
 * and recommended rows. StandInRule answers the server calls, and tasksDelivered waits for
 * AsyncTasks so the hub's first checks see its loaded state.
 */
package com.zenbetra.member.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The VIP card, opened from the hub by a user without one: a wrong or used code is refused, an
 * unused one activates the card, and the hub then shows rank and recommend.
 */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class VipcardActivityTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void wrongCodesAreRefusedAndAnUnusedCodeActivatesTheCard() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		ActivityController<MyActivity> hub = Robolectric.buildActivity(MyActivity.class).setup();
		// Waits for the hub's background loads, so the visibility checks below see the state after
		// loading and not before it.
		tasksDelivered();
		assertEquals(View.GONE, hub.get().findViewById(R.id.my_rank_layout).getVisibility());
		View vip = hub.get().findViewById(R.id.my_vip_layout);
		assertEquals(View.VISIBLE, vip.getVisibility());
		vip.performClick();
		// The hub is paused and stopped as if the card screen covered it, so it can be restarted
		// and resumed later.
		hub.pause().stop();
		final VipcardActivity activity = Robolectric.buildActivity(VipcardActivity.class,
				shadowOf(hub.get()).getNextStartedActivity()).setup().get();
		final TextView status = (TextView) activity.findViewById(R.id.tv_title);
		EditText code = (EditText) activity.findViewById(R.id.vipcard_activecode);
		View submit = activity.findViewById(R.id.vipcard_submit);
		// Before any code is typed, the status reads 未激活 and submit is disabled, so an empty code
		// can't be sent.
		assertEquals("未激活", status.getText().toString());
		assertFalse(submit.isEnabled());

		// Each wrong code must bring the 激活失败 toast.
		for (String wrong : new String[] { "VIP-0000", "VIP-2016-0001" }) {
			code.setText(wrong);
			submit.performClick();
			MyHub.idleUntil(() -> "激活失败".equals(ShadowToast.getTextOfLatestToast()));
			// The toast is reset so the next iteration waits for a new toast and doesn't match the
			// previous one.
			ShadowToast.reset();
			Thread.sleep(600);
		}
		// Refused codes leave the status untouched.
		assertEquals("未激活", status.getText().toString());

		code.setText("VIP-2016-0002");
		submit.performClick();
		// Waits on the status flipping to 已激活, and the toast is checked after it.
		MyHub.idleUntil(() -> "已激活".equals(status.getText().toString()));
		assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.vipcard_valid).getVisibility());
		// Activation fills the notice container with six rows.
		assertEquals(6, ((LinearLayout) activity.findViewById(R.id.notice_container)).getChildCount());

		// Restarting and resuming the stopped hub makes it load again. The wait ends only when
		// both the rank row, GONE before activation, and the recommended row are visible.
		final MyActivity my = hub.restart().resume().get();
		MyHub.idleUntil(() -> my.findViewById(R.id.my_rank_layout).getVisibility() == View.VISIBLE
				&& my.findViewById(R.id.my_recommended_layout).getVisibility() == View.VISIBLE);
	}

	/** Runs the main looper until the AsyncTasks started so far have delivered: they run one at a time. */
	private static void tasksDelivered() throws Exception {
		// A one-element array, so the anonymous task can set the flag while the local reference
		// stays final.
		final boolean[] delivered = new boolean[1];
		// This empty task is queued behind the earlier ones, so its callback marks the point where
		// they have delivered.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				delivered[0] = true;
			}
		}.execute();
		// onPostExecute runs on the main thread, so the main looper has to be driven until the
		// flag is set.
		MyHub.idleUntil(() -> delivered[0]);
	}
}
