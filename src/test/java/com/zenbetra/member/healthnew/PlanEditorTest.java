/*
 * Drives the health-plan editor end to end against the rule's server. The Plans helpers store a
 * user, open the editor and fill each picker by building the picked screen from the editor's
 * request and handing its result back. The tests cover four cases: a complete plan saved and sent
 * to payment, refusals for a missing target and an oversize bond, a project added and then edited,
 * and an unpaid plan opened from the main page and deleted. Each test calls login first, since
 * newPlan waits for projects that only arrive once login's sync has filled the plan options.
 */
package com.zenbetra.member.healthnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The plan editor: target, schedule, supervisor and bond, added projects; save, refusals, delete. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class PlanEditorTest {
	/**
	 * Each test reads the server's healthPlans table through this rule, and the last test also
	 * adds a row to it.
	 */
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void aPlanWithTargetScheduleAndSupervisorIsSavedAndGoesToPayment() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		HealthPlanActivity plan = Plans.newPlan();
		// Fund 300 over 12 months gives 10 gym and 6 swimming sessions.
		LinearLayout given = (LinearLayout) plan.findViewById(R.id.health_plan_project);
		// Only the first given row is read, and its copy view holds the session count.
		assertEquals("10", ((TextView) given.getChildAt(0).findViewById(R.id.health_plan_time_item_copy)).getText().toString());
		// The pickers run in this order. chooseTarget pauses the choreographer, and it stays
		// paused for the rest of the test.
		Plans.chooseTarget(plan);
		Plans.schedule(plan);
		Plans.chooseSupervisor(plan);
		assertEquals("健身达人", Plans.text(plan, R.id.health_plan_supervisor));
		// The bond of 30 is a tenth of the 300 fund. The refusal test enters 31, one above this
		// limit.
		assertEquals("30", Plans.text(plan, R.id.health_plan_found_bond));

		plan.findViewById(R.id.health_plan_save).performClick();
		Intent pay = Plans.started(plan);
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		// The table holds two plans before the save (the refusal test checks that size), and the
		// new plan comes back as hp3.
		assertEquals("hp3", pay.getStringExtra("hp_id"));
		assertEquals(300f, pay.getFloatExtra("fund", 0), 0);
		JsonObject saved = Plans.plan(server.server(), "hp3");
		// Status "0" marks a plan saved but not yet paid; the delete test seeds its unpaid plan
		// with the same value.
		assertEquals("0", saved.get("status").getAsString());
		assertEquals("13800000002", saved.get("supervisor").getAsString());
		// The chosen schedule yields 24 dates, and both given projects are stored with the plan.
		assertEquals(24, saved.getAsJsonArray("dates").size());
		assertEquals(2, saved.getAsJsonArray("projects").size());
	}

	@Test
	public void refusesAPlanWithoutTargetAndABondAboveATenthOfTheFund() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		HealthPlanActivity plan = Plans.newPlan();
		plan.findViewById(R.id.health_plan_save).performClick();
		// Nothing is filled yet, so the save stops at the target check and toasts its tip.
		assertEquals(plan.getString(R.string.health_plan_tip_target), ShadowToast.getTextOfLatestToast());

		Plans.chooseTarget(plan);
		Plans.chooseSupervisor(plan);
		((EditText) plan.findViewById(R.id.health_plan_found_bond)).setText("31");
		// The hint updates as the text changes, before any save is tried.
		assertEquals("保证金金额不能大于健康基金金额的10%", Plans.text(plan, R.id.health_plan_bond_hint));
		plan.findViewById(R.id.health_plan_save).performClick();
		assertEquals("保证金金额不能大于健康基金金额的10%", ShadowToast.getTextOfLatestToast());
		// Lets pending work run before the checks that no payment screen started and the table
		// still holds its two rows.
		Host.runUntil(() -> true);
		assertNull(shadowOf(plan).getNextStartedActivity());
		assertEquals(2, server.server().table("healthPlans").size());
	}

	@Test
	public void anAddedProjectIsDrawnUnderTheGivenOnes() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		HealthPlanActivity plan = Plans.newPlan();
		plan.findViewById(R.id.health_plan_add_project_layout).performClick();
		ShadowActivity.IntentForResult request = shadowOf(plan).getNextStartedActivityForResult();
		HealthAddProjectActivity add = Robolectric.buildActivity(HealthAddProjectActivity.class, request.intent).setup().get();
		add.findViewById(R.id.project_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the third entry of the project dialog, which sets the add screen's total to 150.
		shadowOf(dialog).clickOnItem(2);
		assertEquals("￥150", Plans.text(add, R.id.total_price));
		add.findViewById(R.id.save_button).performClick();
		// answer drops the editor's record of the started screen, then delivers the add screen's
		// result code and intent to the editor.
		Plans.answer(plan, request, add);

		LinearLayout added = (LinearLayout) plan.findViewById(R.id.health_plan_result_option_layout);
		// Added projects go to their own layout, apart from the given rows in health_plan_project.
		assertEquals(1, added.getChildCount());
		assertEquals("私教课", ((TextView) added.getChildAt(0).findViewById(R.id.health_plan_time_item_name)).getText().toString());

		// the added project opens for editing and is saved without being picked again
		added.getChildAt(0).performClick();
		// Tapping the row reopens the add screen. Only the times dialog is used, and its second
		// entry is chosen.
		request = shadowOf(plan).getNextStartedActivityForResult();
		add = Robolectric.buildActivity(HealthAddProjectActivity.class, request.intent).setup().get();
		add.findViewById(R.id.times_button).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		add.findViewById(R.id.save_button).performClick();
		Plans.answer(plan, request, add);
		// The edit replaces the row instead of adding one, and the copy now ends with the new
		// times, x2.
		assertEquals(1, added.getChildCount());
		assertTrue(((TextView) added.getChildAt(0).findViewById(R.id.health_plan_time_item_copy)).getText().toString().endsWith("x2"));
	}

	@Test
	public void theUnpaidPlanOpensFromTheMainPageAndIsDeleted() {
		Plans.login("u1001", "跑步的小王", "13800000001");
		// The deep copy keeps the seeded hp1 unchanged, while the copy gets its own id and the
		// unpaid status.
		JsonObject unpaid = Plans.plan(server.server(), "hp1").deepCopy();
		unpaid.addProperty("hp_id", "hp9");
		unpaid.addProperty("status", "0");
		server.server().table("healthPlans").add(unpaid);

		HealthMainActivity main = Robolectric.buildActivity(HealthMainActivity.class).setup().get();
		// The main page loads healthBank/1 from the server's base URL into its web view.
		assertEquals(server.server().getBaseUrl() + "healthBank/1",
				shadowOf((android.webkit.WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
		main.findViewById(R.id.plan_button).performClick();
		HealthPlanActivity plan = Robolectric.buildActivity(HealthPlanActivity.class, Plans.started(main)).setup().get();
		assertEquals(plan.getString(R.string.health_plan_title_2), Plans.text(plan, R.id.xueqiu_title));
		assertEquals("减脂塑形", Plans.text(plan, R.id.health_plan_target));
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
		// the seven characters. A first date on a Tuesday gives 3, which reads index 2.
		assertEquals("每两周/星期" + "日一二三四五六".charAt(weekday(unpaid) - 1), Plans.text(plan, R.id.health_plan_date));

		plan.findViewById(R.id.health_plan_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The editor finishes only after the delete has gone through, so the server row is checked
		// only after that.
		Host.runUntil(plan::isFinishing);
		assertNull(Plans.plan(server.server(), "hp9"));
	}

	/**
	 * Parses the plan's first date as yyyy-MM-dd in the default time zone and returns its
	 * DAY_OF_WEEK. A date that won't parse fails the test with an AssertionError.
	 */
	private static int weekday(JsonObject plan) {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		try {
			calendar.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(plan.getAsJsonArray("dates").get(0).getAsString()));
		} catch (java.text.ParseException e) {
			throw new AssertionError(e);
		}
		return calendar.get(java.util.Calendar.DAY_OF_WEEK);
	}
}
