/*
 * Covers ConsumeRecActivity, opened from the scan screen's record button, and ConsumeInfoActivity,
 * opened by tapping a record. tapRecord signs the user in, waits for the record list to load, taps
 * the row holding the order number, and returns the intent that tap started. One test checks that
 * this intent carries the record as a serializable vo. The other builds the info screen from it
 * and checks the used items.
 */
package com.zenbetra.member.scan;

import static com.zenbetra.member.scan.ScanTestSupport.row;
import static com.zenbetra.member.scan.ScanTestSupport.signIn;
import static com.zenbetra.member.Host.nextStarted;
import static com.zenbetra.member.Host.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.msg.ConsumeRecVo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The consume records (from the scan screen's title bar) and the consume info of a record. */
@RunWith(AppTestRunner.class)
public class ConsumeRecActivityTest {
	private static final String ORDER = "XF201606200001";

	@Rule
	public final StandInRule server = new StandInRule();

	/** Signs u1001 in, opens the records from the scan screen and taps the seeded record. */
	private static Intent tapRecord() {
		signIn("u1001");
		CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		scan.findViewById(R.id.recordButton).performClick();
		ConsumeRecActivity records = Robolectric
				.buildActivity(ConsumeRecActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
		ListView list = (ListView) records.findViewById(R.id.listView);
		// Waits on both the loading flag and the child count, so the rows aren't read before the
		// load has finished.
		runUntil(() -> !records.loading && list.getChildCount() > 0);
		assertNotNull(row(list, "漕河泾游泳馆"));
		View row = row(list, ORDER);
		// getPositionForView turns the found row into its adapter position for the click.
		list.performItemClick(row, list.getPositionForView(row), 0);
		return shadowOf(records).getNextStartedActivity();
	}

	@Test
	public void aRecordOpensItsConsumeInfo() {
		Intent info = tapRecord();
		assertEquals(ConsumeInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(ORDER, ((ConsumeRecVo) info.getSerializableExtra("vo")).getConsumeOrder());
	}

	@Test
	public void consumeInfoShowsTheUsedItems() {
		ConsumeInfoActivity info = Robolectric.buildActivity(ConsumeInfoActivity.class, tapRecord()).setup().get();
		ExpandableListView list = info.listView;
		// Waits for groups and item rows together; more than three children means item rows have
		// been laid out beside the groups.
		runUntil(() -> !info.loading && list.getChildCount() > 3);
		// a tap on a group keeps every group open
		View group = row(list, "健身卡");
		list.performItemClick(group, list.getPositionForView(group), 0);
		// Item rows still being found after the group click show that the group stayed open.
		assertNotNull(row(list, "十次卡"));
		assertNotNull(row(list, "无忧运动卡（银卡）"));
		assertNotNull(row(list, "x1"));
	}
}
