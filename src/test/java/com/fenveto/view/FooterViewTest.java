/*
 * Clicks every FooterView tab inside a bare Robolectric activity and checks the intent each click
 * starts. With tab 0 current, the first home tap starts nothing. Each other tab starts its own
 * screen, and a later home tap starts MainActivity with CLEAR_TOP. getNextStartedActivity takes
 * the intent off the queue, so each check sees only the start caused by the click before it.
 */
package com.fenveto.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class FooterViewTest {
	@Test
	public void tappedTabStartsItsScreenAndTheCurrentTabNothing() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FooterView footer = new FooterView(host);
		host.setContentView(footer);
		// The shadow of host records the starts, so the footer's taps go through this activity.
		footer.setActivity(host);
		footer.setCurrentTab(0);

		footer.findViewById(R.id.footer_tab_home).performClick();
		assertNull(shadowOf(host).getNextStartedActivity());

		footer.findViewById(R.id.footer_tab_venue).performClick();
		Intent venue = shadowOf(host).getNextStartedActivity();
		assertEquals("com.zenbetra.member.venue.VenueActivity", venue.getComponent().getClassName());
		// Of the tabs, only the venue intent is checked for an extra: flag 1.
		assertEquals(1, venue.getIntExtra("flag", 0));
		footer.findViewById(R.id.footer_tab_plus).performClick();
		assertEquals("com.zenbetra.member.plus.PlusActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		footer.findViewById(R.id.footer_tab_mall).performClick();
		assertEquals("com.zenbetra.member.mall.MallActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		footer.findViewById(R.id.footer_tab_my).performClick();
		assertEquals("com.zenbetra.member.my.MyActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());

		footer.findViewById(R.id.footer_tab_home).performClick();
		Intent home = shadowOf(host).getNextStartedActivity();
		assertEquals("com.zenbetra.member.MainActivity", home.getComponent().getClassName());
		// The mask checks only that CLEAR_TOP is set, whatever other flags the intent carries.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
