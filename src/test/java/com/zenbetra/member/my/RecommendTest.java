/*
 * Checks the recommend page and the entry of a recommend code, both driven through the web view's
 * client by calling shouldOverrideUrlLoading directly. In the first test a share URL makes the
 * page start a share intent whose ShareVo link carries the user's id as shareCode. The second test
 * feeds recommend URLs with several codes and reads each outcome from a toast, then checks the
 * points record.
 */
package com.zenbetra.member.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.msg.ShareVo;
import com.zenbetra.member.my.integral.IntegralListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Recommend: the share link of the user's page, and claiming a friend's recommend code once, listed in 积分明细. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class RecommendTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void theShareLinkCarriesTheUsersCode() throws Exception {
		MyHub.login("u1002", "健身达人", "13800000002");
		final RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		// pageUrl stays null until the page's data has loaded through the main looper.
		MyHub.idleUntil(() -> activity.pageUrl != null);

		WebView webView = (WebView) activity.findViewById(R.id.webView);
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "zenbetra://share/action");
		Intent share = shadowOf(activity).getNextStartedActivity();
		ShareVo vo = (ShareVo) share.getSerializableExtra("vo");
		// The base comes from the member.server.base system property, and shareCode is the user's
		// own id.
		assertEquals(System.getProperty("member.server.base") + "recommend/receive.html?shareCode=u1002", vo.getUrl());

		activity.findViewById(R.id.iv_edit).performClick();
		assertEquals(RecommendCodeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFriendsCodeGivesPointsOnceAndAnUnknownCodeIsRefused() throws Exception {
		MyHub.login("u1003", "新会员", "13800000003");
		RecommendCodeActivity activity = Robolectric.buildActivity(RecommendCodeActivity.class).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.webView);
		WebViewClient client = shadowOf(webView).getWebViewClient();

		// u9999 matches no user, so this code is refused.
		client.shouldOverrideUrlLoading(webView, "zenbetra://Recommend?shareCode=u9999");
		MyHub.idleUntil(() -> "推荐码无效".equals(ShadowToast.getTextOfLatestToast()));
		// u1001 is a valid code, so claiming it awards the points.
		client.shouldOverrideUrlLoading(webView, "zenbetra://Recommend?shareCode=u1001");
		MyHub.idleUntil(() -> "亲，积分领取成功！".equals(ShadowToast.getTextOfLatestToast()));
		// 积分明细 lists them.
		IntegralListActivity records = Robolectric.buildActivity(IntegralListActivity.class).setup().get();
		ListView list = records.findViewById(R.id.record_list);
		// The record list fills from its own request, so its rows are awaited before their text is
		// searched.
		Host.runUntil(() -> list.getAdapter().getCount() > 0);
		assertTrue(Host.texts(list).contains("推荐有礼奖励"));
		// u1002 is also valid, yet it is refused: a user may claim recommend points only once,
		// whatever the code.
		client.shouldOverrideUrlLoading(webView, "zenbetra://Recommend?shareCode=u1002");
		MyHub.idleUntil(() -> "您已领取过推荐积分".equals(ShadowToast.getTextOfLatestToast()));
	}
}
