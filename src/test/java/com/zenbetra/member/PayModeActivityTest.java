/*
 * Stores user u1001 locally, opens PayModeActivity with type 1 against the server StandInRule
 * starts, waits for the balance line built from the server's data, then taps a row and checks what
 * is handed back to the caller.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zenbetra.member.dao.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The pay-mode choice that the order and pay screens open for a result. */
@RunWith(AppTestRunner.class)
public class PayModeActivityTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void showsTheUsersBalanceAndReturnsTheTappedMode() {
		User user = new User();
		user.setUserId("u1001");
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayModeActivity.class).putExtra("type", 1);
		PayModeActivity activity = Robolectric.buildActivity(PayModeActivity.class, intent).setup().get();
		// The balance arrives asynchronously, so Host.runUntil polls the rendered texts; the exact
		// string ties the test to a balance of 2000.00 for u1001.
		Host.runUntil(() -> Host.texts(activity.getWindow().getDecorView()).contains("可用余额 2000.00 元"));

		ListView list = (ListView) activity.findViewById(R.id.fitness_pay_mode_list);
		// Row position 2 comes back as type 2 with RESULT_OK, and the screen finishes itself right
		// after the click.
		shadowOf(list).performItemClick(2);

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("type", -1));
	}
}
