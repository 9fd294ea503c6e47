/*
 * Runs DataSyncManager.startSync against the server and waits for the static syncing flag to go
 * false. The first test checks the row counts of the filled tables and the seven DataCode rows
 * that record table versions. The second fills the venue classify table ahead of the sync and
 * checks that its rows survive while its version is still stored.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;

import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.VenueClassify;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The data sync that the launch screen starts: the server's tables that are newer than the app's. */
@RunWith(AppTestRunner.class)
public class DataSyncManagerTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	private final DaoSession session = MyApplication.getDaoSession(RuntimeEnvironment.getApplication());

	private void sync() {
		DataSyncManager.getInstance(RuntimeEnvironment.getApplication()).startSync();
		// syncing is static, so it can be polled without the instance.
		Host.runUntil(() -> !DataSyncManager.syncing);
	}

	@Test
	public void fillsTheTablesAndStoresTheirVersions() {
		sync();
		assertEquals(3, session.getVenueDao().count());
		assertEquals(2, session.getVenueAreaDao().queryBuilder().where(
				com.zenbetra.member.dao.VenueAreaDao.Properties.VenueId.eq("v1")).count());
		assertEquals(2, session.getAreaDao().count());
		assertEquals(4, session.getInterestDao().count());
		assertEquals(7, session.getDataCodeDao().count());
		assertEquals("5", session.getDataCodeDao().load("CG").getTableVersion());
	}

	@Test
	public void tableHoldingAsManyRowsKeepsThemAndStoresTheVersion() {
		// i runs from 0 to 3 inclusive, giving four rows named 旧0 to 旧3. The test's name says the
		// server's table holds as many rows.
		for (int i = 0; i <= 3; i++) {
			session.getVenueClassifyDao().insert(new VenueClassify(null, "" + i, "旧" + i, "", ""));
		}
		sync();
		// The first row still reads 旧0 after the sync, so the existing rows were kept.
		assertEquals("旧0", session.getVenueClassifyDao().loadAll().get(0).getVcName());
		// The version becomes CGFL 2 even though the rows were not replaced.
		assertEquals("2", session.getDataCodeDao().load("CGFL").getTableVersion());
	}
}
