/*
 * Drives Start1Activity from a fresh build and follows each started intent with open, so every hop
 * of the launch chain is checked before the next screen is built. Which path runs depends only on
 * rows the test puts in the app's greenDAO session: no StartInfo row means the guide, a StartInfo
 * row means the delayed move home, and an Avd row adds an ad page shown by WelcomeActivity.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbetra.member.dao.Avd;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.StartInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launch: splash, then the guide or the stored ads, then the home screen (no server here). */
@RunWith(AppTestRunner.class)
public class LaunchTest {
	/**
	 * Comes from MyApplication.getDaoSession, so rows inserted here are the ones Start1Activity
	 * reads when it is built afterwards.
	 */
	private final DaoSession session = MyApplication.getDaoSession(RuntimeEnvironment.getApplication());

	/**
	 * Checking the component class first turns a wrong hop into a name mismatch instead of a
	 * ClassCastException from type.cast; asSubclass lets buildActivity accept the Class<T>.
	 */
	private <T> T open(Intent intent, Class<T> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return type.cast(Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), intent).setup().get());
	}

	@Test
	public void firstLaunchShowsTheGuideWhoseLastPageOpensHome() {
		Start1Activity splash = Robolectric.buildActivity(Start1Activity.class).setup().get();
		WelcomeActivity welcome = open(Host.nextStarted(splash), WelcomeActivity.class);
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewpager);
		assertEquals(WelcomeActivity.guideImages.length, pager.getAdapter().getCount());
		assertEquals(View.GONE, welcome.skipView.getVisibility());

		// Moving to the last page, index guideImages.length - 1, is what makes skipView visible;
		// the assertion above shows it starts hidden.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		assertEquals(View.VISIBLE, welcome.skipView.getVisibility());
		open(Host.nextStarted(welcome), MainActivity.class);
	}

	@Test
	public void laterLaunchWithoutAdsGoesHomeAfterTwoSeconds() {
		// Any StartInfo row, even an empty one, makes this a later launch, so the guide is
		// skipped.
		session.getStartInfoDao().insert(new StartInfo());
		Start1Activity splash = Robolectric.buildActivity(Start1Activity.class).setup().get();
		// 1900 ms of looper time stays just under the two-second delay, so nothing may be started
		// yet; nextStarted then moves the clock on in 50 ms steps past it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		open(Host.nextStarted(splash), MainActivity.class);
	}

	@Test
	public void storedAdOpensOnTapAndLeadsHome() {
		session.getStartInfoDao().insert(new StartInfo());
		session.getAvdDao().insert(new Avd(null, "夏季健身季", "http://127.0.0.1:9/img/ad.png", "http://127.0.0.1:9/ad.html"));
		Start1Activity splash = Robolectric.buildActivity(Start1Activity.class).setup().get();
		WelcomeActivity welcome = open(Host.nextStarted(splash), WelcomeActivity.class);
		assertEquals(View.VISIBLE, welcome.skipView.getVisibility());

		// The first page is the stored ad, and tapping it starts WebActivity at once, so the
		// started intent is read without running the looper.
		welcome.pageViews.get(0).performClick();
		WebActivity web = open(shadowOf(welcome).getNextStartedActivity(), WebActivity.class);
		// Four more seconds of looper time show that leaving for the ad stops the welcome screen's
		// own move home.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		assertEquals("夏季健身季", ((TextView) web.findViewById(R.id.title)).getText().toString());
		assertEquals("http://127.0.0.1:9/ad.html", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

		// Backing out of the ad page finishes it and starts MainActivity, so the launch still ends
		// at home.
		web.onBackPressed();
		assertTrue(web.isFinishing());
		open(shadowOf(web).getNextStartedActivity(), MainActivity.class);
	}

	@Test
	public void vipRulesPageGetsItsOwnTitle() {
		String url = "http://www.site.example/vip/instructions.html";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url).putExtra("title", "规则");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		WebView webView = (WebView) web.findViewById(R.id.web);
		// onPageFinished is called by hand because no page loads in the test; the title then
		// becomes R.string.manual rather than the title extra passed in.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
		assertEquals(web.getString(R.string.manual), ((TextView) web.findViewById(R.id.title)).getText().toString());
	}
}
