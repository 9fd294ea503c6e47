package com.zenbetra.member;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The start example (README, "Start"): the host's part and no more. It starts the server
 * stand-in and points the app's server setting at it (StandInRule), launches Start1Activity as a
 * launcher would, lets the main looper run, follows the started activities to MainActivity and
 * prints the texts each screen shows.
 */
@RunWith(AppTestRunner.class)
public class StartExample {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void start() throws Exception {
		Activity screen = Robolectric.buildActivity(Start1Activity.class).setup().get();
		print(screen);
		while (!(screen instanceof MainActivity)) {
			Intent next = Host.nextStarted(screen);
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			if (screen instanceof WelcomeActivity && ((WelcomeActivity) screen).showSkip) {
				// The guide pages: the user swipes to the last one.
				ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			} else if (screen instanceof MainActivity) {
				MainActivity home = (MainActivity) screen;
				Host.runUntil(() -> !home.loading);
			}
			print(screen);
		}
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		for (String text : Host.texts(screen.getWindow().getDecorView())) {
			System.out.println("   " + text);
		}
	}
}
