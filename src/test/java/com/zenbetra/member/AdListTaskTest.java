/*
 * Stores one old ad, runs AdListTask, and waits until the first stored title changes. It then
 * expects a single ad with the server's title and a URL built on the server's base URL.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;

import com.zenbetra.member.dao.Avd;
import com.zenbetra.member.dao.AvdDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The ad refresh that the launch screen starts: the server's ads replace the stored ones. */
@RunWith(AppTestRunner.class)
public class AdListTaskTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	@Test
	public void storesTheServersAdsInPlaceOfTheOldOnes() {
		AvdDao dao = MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getAvdDao();
		dao.insert(new Avd(null, "旧广告", "", ""));
		new AdListTask(RuntimeEnvironment.getApplication()).execute("");
		// execute runs the task in the background, so the test polls the database instead of
		// reading it right away.
		Host.runUntil(() -> !"旧广告".equals(dao.loadAll().get(0).getTitle()));
		Avd ad = dao.loadAll().get(0);
		// A count of 1 shows the old row was removed rather than kept beside the new one.
		assertEquals(1, dao.count());
		assertEquals("无忧运动卡", ad.getTitle());
		assertEquals(standIn.server().getBaseUrl() + "noWorries/noWorriesIndex", ad.getUrl());
	}
}
