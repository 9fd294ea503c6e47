/*
 * Stores user u9999, builds PayModeActivity, and calls BalanceLoadTask's doInBackground and
 * onPostExecute directly on the test thread, so the reply can be checked between the two calls.
 * The server refuses with 100500 and 用户不存在, and the activity's defaultValue ends as "0".
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The balance of the pay-mode screen, refused by the server for an unknown user. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class BalanceLoadTaskTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void unknownUserIsRefusedAndTheBalanceStaysUnset() {
		User user = new User();
		user.setUserId("u9999");
		// Only the user id is set; the refusal the test expects is for this id.
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
		PayModeActivity activity = Robolectric.buildActivity(PayModeActivity.class).setup().get();

		BalanceLoadTask task = new BalanceLoadTask(activity);
		ResultMessage reply = (ResultMessage) task.doInBackground();
		assertNotNull(reply);
		assertEquals("100500", reply.getCode());
		assertEquals("用户不存在", reply.getMessage());
		task.onPostExecute(reply);
		// After the refusal, defaultValue is expected to read "0".
		assertEquals("0", activity.defaultValue);
	}
}
