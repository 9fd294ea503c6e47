/*
 * Opens HealthPlanDetailActivity with a self flag and a plan id and waits for its detail to load
 * from the server StandInRule starts. Self 0 shows the user's own plan with calendar, pay-detail
 * and return buttons; self 1 shows a friend's plan with an agree and refuse bar. Each follow-on
 * screen is built from the intent the detail started, through Plans.started, and the server's plan
 * table is then read to see what the app wrote.
 */
package com.zenbetra.member.healthnew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** A plan's detail, as the "my" hub opens it: the own plan with calendar and return, a friend's plan. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class PlanDetailTest {
	@Rule
	public final StandInRule server = new StandInRule();

	/**
	 * Blocks until detail is non-null so callers can read views at once; each call builds a new
	 * screen that loads the plan again.
	 */
	private static HealthPlanDetailActivity detail(int self, String hpId) {
		Intent intent = new Intent().putExtra("self", self).putExtra("hp_id", hpId);
		HealthPlanDetailActivity detail = Robolectric.buildActivity(HealthPlanDetailActivity.class, intent).setup().get();
		Host.runUntil(() -> detail.detail != null);
		return detail;
	}

	@Test
	public void theOwnPlanShowsItsSessionsCalendarAndReturn() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		HealthPlanDetailActivity detail = detail(0, "hp1");
		assertEquals("减脂塑形", Plans.text(detail, R.id.hp_target_text));
		assertEquals("￥30", Plans.text(detail, R.id.hp_bond_text));
		// 24 rows, one per session of the plan.
		assertEquals(24, ((LinearLayout) detail.findViewById(R.id.hp_project_container)).getChildCount());
		// On the own plan the agree and refuse bar is hidden and the return button shown.
		assertEquals(View.GONE, detail.findViewById(R.id.hp_bottom_container).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_return).getVisibility());

		// The calendar gets the fund as text, so a tapped day loads that week's days.
		detail.findViewById(R.id.calendar_btn).performClick();
		Intent calendarIntent = Plans.started(detail);
		assertEquals("300", calendarIntent.getStringExtra("found"));
		MyCalActivity calendar = Robolectric.buildActivity(MyCalActivity.class, calendarIntent).setup().get();
		// The calendar starts with one entry per session date, 24 in all.
		assertEquals(24, calendar.dateMap.size());
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 1);
		// Tomorrow's date is passed with month + 1 because Calendar.MONTH counts from 0.
		calendar.onDaySelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
		// Ready once the load is over and the map holds tomorrow's key in yyyy-MM-dd form.
		Host.runUntil(() -> !calendar.busy && calendar.dateMap.containsKey(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime())));

		detail.findViewById(R.id.hp_pay_detail).performClick();
		assertEquals(PayActivity.class.getName(), Plans.started(detail).getComponent().getClassName());

		// Five of the 24 sessions (every two weeks from 70 days ago) are used: 300 x 5 / 24 = 62.50.
		detail.findViewById(R.id.btn_return).performClick();
		ReturnActivity back = Robolectric.buildActivity(ReturnActivity.class, Plans.started(detail)).setup().get();
		// The used amount is filled in after a load, so non-empty text marks the screen as ready.
		Host.runUntil(() -> !Plans.text(back, R.id.memberhealthactivty_use_money).isEmpty());
		// Total 330.00 is the 300 fund plus the 30 bond; the return is 330.00 - 62.50 - 15.00 =
		// 252.50.
		assertEquals("￥330.00", Plans.text(back, R.id.memberhealthactivty_total_account));
		assertEquals("￥62.50", Plans.text(back, R.id.memberhealthactivty_use_money));
		assertEquals("￥15.00", Plans.text(back, R.id.memberhealthactivty_service_money));
		assertEquals("￥252.50", Plans.text(back, R.id.memberhealthactivty_return_account));
	}

	@Test
	public void theSupervisorRefusesAFriendsPlan() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		HealthPlanDetailActivity detail = detail(1, "hp2");
		// A friend's plan shows the agree and refuse bar.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.hp_bottom_container).getVisibility());
		detail.findViewById(R.id.hp_refuse).performClick();
		// Refusing hides the bar and stores isAccept 0 on the server; a detail opened afterwards
		// offers no remind button.
		Host.runUntil(() -> detail.findViewById(R.id.hp_bottom_container).getVisibility() == View.GONE);
		assertEquals("0", Plans.plan(server.server(), "hp2").get("isAccept").getAsString());
		assertEquals(View.GONE, detail(1, "hp2").findViewById(R.id.btn_remind).getVisibility());
	}

	@Test
	public void theSupervisorAgreesAndThenReminds() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		detail(1, "hp2").findViewById(R.id.hp_agree).performClick();
		// isAccept is absent until the supervisor answers, so its presence marks that the answer
		// was written.
		Host.runUntil(() -> Plans.plan(server.server(), "hp2").has("isAccept"));
		assertEquals("1", Plans.plan(server.server(), "hp2").get("isAccept").getAsString());

		HealthPlanDetailActivity detail = detail(1, "hp2");
		detail.findViewById(R.id.btn_remind).performClick();
		RemindActivity remind = Robolectric.buildActivity(RemindActivity.class, Plans.started(detail)).setup().get();
		// Saving unchanged sends the first preset of remind_message_items, which the server stores
		// as the plan's first remind.
		remind.findViewById(R.id.save_textview).performClick();
		Host.runUntil(() -> "提醒成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(remind.getResources().getStringArray(R.array.remind_message_items)[0],
				Plans.plan(server.server(), "hp2").getAsJsonArray("reminds").get(0).getAsString());
	}
}
