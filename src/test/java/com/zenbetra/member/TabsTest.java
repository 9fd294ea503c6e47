/*
 * Opens MainActivity with a city id already stored in the zenbetra preferences, taps a footer tab
 * and builds whichever activity it starts. The shop test then drives the two-press exit path; the
 * plus test checks the page's first text and its selected tab.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenbetra.member.mall.MallActivity;
import com.zenbetra.member.plus.PlusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The footer's shop and plus tabs, tapped on the home screen (no server here). */
@RunWith(AppTestRunner.class)
public class TabsTest {
	private MainActivity home;

	@Before
	public void openHome() {
		// Written before MainActivity is built so its setup can read it; commit writes
		// synchronously, unlike apply.
		RuntimeEnvironment.getApplication().getSharedPreferences("zenbetra", 0).edit()
				.putString("city_id", "310100").commit();
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns the intent the tap started, or null if the tab started nothing.
	 */
	private Intent tap(int tab) {
		home.findViewById(tab).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void shopShowsItsPageAndTwoBackPressesLeaveForHome() {
		Intent intent = tap(R.id.footer_tab_mall);
		MallActivity mall = Robolectric.buildActivity(MallActivity.class, intent).setup().get();
		assertEquals("https://shop.example/", shadowOf((WebView) mall.findViewById(R.id.webView)).getLastLoadedUrl());

		// The first back press only shows the app_exit toast; the second, coming straight after,
		// finishes the shop and starts home.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		mall.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals(mall.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
		mall.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertTrue(mall.isFinishing());
		Intent next = shadowOf(mall).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Masking picks out the one flag, so any other flags on the intent do not matter.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void plusTabShowsItsPageWithTheMiddleTabSelected() {
		Intent intent = tap(R.id.footer_tab_plus);
		PlusActivity plus = Robolectric.buildActivity(PlusActivity.class, intent).setup().get();
		List<String> texts = Host.texts(plus.getWindow().getDecorView());
		// The page title is the first visible text in layout order, ahead of the footer's labels.
		assertEquals("活动", texts.get(0));
		assertTrue(plus.findViewById(R.id.footer_tab_plus).isSelected());
	}
}
