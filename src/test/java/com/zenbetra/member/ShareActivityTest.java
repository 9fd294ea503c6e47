/*
 * Opens ShareActivity with a ShareVo built by open, taps a cell of the share grid and follows the
 * started intent into WXEntryActivity, whose newest broadcast carries the result code back. With
 * no picture the share is started at once; with a picture URL on the local server the test waits
 * until the activity finishes, which happens only once the picture is in.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.zenbetra.member.msg.ShareVo;
import com.zenbetra.member.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The share screen that the recommend page opens: the share goes to WeChat, whose answer (here
 * the stand-in's "cancelled") comes back through the app's WXEntryActivity as a broadcast.
 */
@RunWith(AppTestRunner.class)
public class ShareActivityTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * ShareActivity reads the type and vo extras; pic may be null, which the first test uses so no
	 * download happens.
	 */
	private ShareActivity open(String pic) {
		ShareVo vo = new ShareVo();
		vo.setTitle("运动会员");
		vo.setDesc("一起来运动");
		vo.setUrl("http://127.0.0.1/recommend");
		vo.setPic(pic);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("type", 1).putExtra("vo", vo);
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	@Test
	public void sharesToWeChatAndRelaysItsAnswer() {
		ShareActivity activity = open(null);
		assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("微信朋友圈"));
		// Cell 0 shares at once: the activity is already finishing right after the click, with no
		// looper run.
		shadowOf((GridView) activity.findViewById(R.id.share_grid_view)).performItemClick(0);
		assertTrue(activity.isFinishing());

		Intent answer = shadowOf(activity).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the newest broadcast is read, since the application keeps every broadcast sent
		// during the test.
		Intent relayed = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.zenbetra.member.action.weix_login", relayed.getAction());
		// The -1 default makes a missing res extra fail the check instead of passing as 0.
		assertEquals(0, relayed.getIntExtra("res", -1));
		assertTrue(entry.isFinishing());
	}

	@Test
	public void sharesOnceThePictureArrives() {
		ShareActivity activity = open(standIn.server().getBaseUrl() + "img/share.png");
		// With a picture URL, cell 1 does not finish at once; runUntil gives the background
		// download real time and steps the looper until the share is started.
		shadowOf((GridView) activity.findViewById(R.id.share_grid_view)).performItemClick(1);
		Host.runUntil(activity::isFinishing);
		assertEquals(WXEntryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
