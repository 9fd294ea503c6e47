/*
 * Writes venues, each with one area, category and type row, through the session MyApplication
 * hands out, then reads them back with greenDAO joins that mirror the venue screen's filters. A
 * second test checks that area businesses load their area both eagerly with queryDeep and lazily
 * through getters. Each test clears the parent tables whose rows it counts before inserting, so
 * the counts do not depend on earlier tests.
 */
package com.zenbetra.member.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;

import de.greenrobot.dao.query.QueryBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's greenDAO schema through the session the app hands out. */
@RunWith(AppTestRunner.class)
public class DaoSessionTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Stores a venue and its child rows as DataSyncManager does. */
	private void storeVenue(DaoSession session, String id, double distance, String va, String vc, String vt) {
		// The arguments are positional; the 8 is what getEvaluate returns below, and distance goes
		// last and orders the results.
		session.getVenueDao().insert(new Venue(id, "场馆" + id, "地址", "123", "pic.png", 5, 8, "30",
				30.0, 120.0, 30.0, 120.0, distance));
		// Child rows get null ids so the DAO assigns them; the venue id links each one back to its
		// venue.
		session.getVenueAreaDao().insert(new VenueArea(null, va, id));
		session.getVenueClassDao().insert(new VenueClass(null, vc, id));
		session.getVTypeDao().insert(new VType(null, vt, id));
	}

	/** VenueActivity.loadVenues's joins: area, category and type filters, sorted by distance. */
	private List<Venue> filter(DaoSession session, String area, String classify, String type) {
		QueryBuilder<Venue> qb = session.getVenueDao().queryBuilder();
		qb.join(VenueArea.class, VenueAreaDao.Properties.VenueId).where(VenueAreaDao.Properties.VaId.eq(area));
		// A null category leaves that join out, so any category matches.
		if (classify != null) {
			qb.join(VenueClass.class, VenueClassDao.Properties.VenueId).where(VenueClassDao.Properties.VcId.eq(classify));
		}
		qb.join(VType.class, VTypeDao.Properties.VenueId).where(VTypeDao.Properties.VtId.eq(type));
		// Ascending distance puts the nearest venue first.
		qb.orderAsc(VenueDao.Properties.Distance);
		return qb.list();
	}

	@Test
	public void venueComesBackThroughTheFilterJoinsWithItsRows() {
		DaoSession session = MyApplication.getDaoSession(context);
		session.getVenueDao().deleteAll();
		storeVenue(session, "v1", 300, "11", "2", "5");
		storeVenue(session, "v2", 100, "11", "3", "5");
		storeVenue(session, "v3", 50, "12", "2", "5");

		// Area 11, category 2, type 5: v1 matches all three, v2 fails on category 3, v3 fails on
		// area 12, so only v1 is left.
		List<Venue> found = filter(session, "11", "2", "5");
		assertEquals(1, found.size());
		Venue venue = found.get(0);
		assertEquals("v1", venue.getVenueId());
		assertEquals(Integer.valueOf(8), venue.getEvaluate());
		// The child lists are loaded through the venue id when first asked for.
		assertEquals("11", venue.getVenueAreaList().get(0).getVaId());
		assertEquals("2", venue.getVenueClassList().get(0).getVcId());
		assertEquals("5", venue.getVTypeList().get(0).getVtId());

		// Without a category filter v1 (300) and v2 (100) both match, and sorting by distance puts
		// v2 first.
		found = filter(session, "11", null, "5");
		assertEquals(2, found.size());
		assertEquals("v2", found.get(0).getVenueId());
		assertEquals("v1", found.get(1).getVenueId());
	}

	@Test
	public void areaBusinessRowsLoadWithTheirArea() {
		DaoSession session = MyApplication.getDaoSession(context);
		AreaBusinessDao abDao = session.getAreaBusinessDao();
		session.getAreaDao().deleteAll();
		abDao.deleteAll();
		session.getAreaDao().insertInTx(new Area("a1", "西湖区", "1"), new Area("a2", "滨江区", "1"));
		abDao.insertInTx(new AreaBusiness("b1", "文三路", "a1"), new AreaBusiness("b2", "黄龙", "a1"),
				new AreaBusiness("b3", "江南大道", "a2"));

		// queryDeep loads each business's area in the same query; the raw clause names the column
		// through T, greenDAO's alias for the main table.
		List<AreaBusiness> deep = abDao.queryDeep("WHERE T.\"AREA_ID\"=?", "a1");
		assertEquals(2, deep.size());
		assertEquals("西湖区", deep.get(0).getArea().getAreaName());

		// A plain query loads the area only when getArea is called; loading a1 then returns its
		// two businesses, b1 and b2.
		AreaBusiness b3 = abDao.queryBuilder().where(AreaBusinessDao.Properties.AbId.eq("b3")).unique();
		assertEquals("滨江区", b3.getArea().getAreaName());
		assertEquals(2, session.getAreaDao().load("a1").getAreaBusinessList().size());
	}
}
