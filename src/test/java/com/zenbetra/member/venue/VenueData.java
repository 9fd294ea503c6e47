/*
 * Seeds the local venue tables with three venues (v1 to v3) that match the server's data, linked
 * to areas, business districts, classes and types. The list, detail and card tests share it, along
 * with small helpers: the DAO session, a login, the row texts of a list, and a bounded loop that
 * runs the main looper. The venue tests call storeVenues first, because the screens read these
 * tables.
 */
package com.zenbetra.member.venue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.Area;
import com.zenbetra.member.dao.AreaBusiness;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.dao.VType;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueArea;
import com.zenbetra.member.dao.VenueClass;
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.dao.VenueType;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The venue tables as the data sync leaves them from the stand-in's seed, and test helpers. */
final class VenueData {
	static DaoSession session() {
		// Each call asks MyApplication for the session, so the tests and the screens use the same
		// database.
		return MyApplication.getDaoSession(RuntimeEnvironment.getApplication());
	}

	/** Venues v1-v3 of the seed with their areas, classes and types. */
	static void storeVenues() {
		DaoSession s = session();
		// Order matters to the tests: popup position 2 in the category list is "游泳".
		s.getVenueClassifyDao().insertInTx(new VenueClassify(null, "0", "全部分类", "", ""),
				new VenueClassify(null, "1", "健身", "", ""), new VenueClassify(null, "2", "游泳", "", ""));
		s.getVenueTypeDao().insertInTx(new VenueType(null, "1", "24小时营业", "", "", "", "", "", ""),
				new VenueType(null, "2", "免费停车", "", "", "", "", "", ""));
		s.getAreaDao().insertInTx(new Area("3101", "徐汇区", "上海市徐汇区"), new Area("3102", "浦东新区", "上海市浦东新区"));
		s.getAreaBusinessDao().insertInTx(new AreaBusiness("310101", "徐家汇", "3101"), new AreaBusiness("310201", "陆家嘴", "3102"));
		// Arguments after the name: popularity, rating, price, latitude, longitude, distance,
		// business district, class and type. v3's price "0" is the unpriced venue in the sort
		// test.
		venue(s, "v1", "徐家汇健身中心", 120, 8, "80", 31.1955, 121.4375, 3000, "310101", "1", "1");
		venue(s, "v2", "漕河泾游泳馆", 80, 7, "50", 31.1702, 121.3990, 6000, "310101", "2", "2");
		venue(s, "v3", "陆家嘴健身中心", 60, 9, "0", 31.2397, 121.4998, 9000, "310201", "1", "1");
	}

	private static void venue(DaoSession s, String id, String name, int pop, int evaluate, String price, double lat,
			double lng, double distance, String ba, String vc, String vt) {
		// The phone is built from the id's second character: for "v1" it is "021-60000001"; the
		// address is "地址v1".
		s.getVenueDao().insert(new Venue(id, name, "地址" + id, "021-6000000" + id.charAt(1), "", pop, evaluate, price, lat, lng,
				31.2, 121.45, distance));
		// These three join rows let the area, category and type filters find the venue.
		s.getVenueAreaDao().insert(new VenueArea(null, ba, id));
		s.getVenueClassDao().insert(new VenueClass(null, vc, id));
		s.getVTypeDao().insert(new VType(null, vt, id));
	}

	/** Stores a logged-in user of the seed. */
	static void logIn(String userId) {
		// Every user this stores has the same phone and nickname; only the userId differs.
		session().getUserDao().insert(new User(null, userId, "13800000001", "跑步的小王", "", "true", ""));
	}

	/** The texts of the view with that id in each row the list shows. */
	static List<String> rows(AbsListView list, int textId) {
		List<String> texts = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// A ListView wraps its rows with header views first and footer views last. With 1 header,
		// 3 rows and 1 footer the count is 5, and i runs from 1 to 3.
		int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
		int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
		for (int i = headers; i < adapter.getCount() - footers; i++) {
			// A null convertView makes the adapter build a fresh row, so the list does not need to
			// be laid out.
			View row = adapter.getView(i, null, list);
			texts.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return texts;
	}

	/** Runs the main looper until the condition holds (AsyncTask results arrive there). */
	static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		// At most 500 rounds of 10 ms, about five seconds; running out does not fail here, so the
		// caller's assertion reports a miss.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The last idle runs work still pending even when the condition held at once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private VenueData() {
	}
}
