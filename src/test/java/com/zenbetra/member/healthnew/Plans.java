package com.zenbetra.member.healthnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbetra.member.DataSyncManager;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Calendar;

import standin.server.StandInServer;

/** What the health-plan tests share: the stored user, the synced plan options, the editor's screens. */
final class Plans {
	private Plans() {
	}

	static DaoSession session() {
		return MyApplication.getDaoSession(RuntimeEnvironment.getApplication());
	}

	/** Stores the user as a login would, and syncs the plan options and projects as a launch does. */
	static void login(String userId, String nickName, String phoneNumber) {
		User user = new User();
		user.setUserId(userId);
		user.setNickName(nickName);
		user.setPhoneNumber(phoneNumber);
		session().getUserDao().insert(user);
		DataSyncManager.getInstance(RuntimeEnvironment.getApplication()).startSync();
		Host.runUntil(() -> session().getHealthBankDao().count() == 7 && session().getSupportProjectDao().count() == 3);
	}

	static JsonObject plan(StandInServer server, String hpId) {
		for (JsonElement e : server.table("healthPlans")) {
			if (hpId.equals(e.getAsJsonObject().get("hp_id").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A new plan's editor, once its given projects have arrived. */
	static HealthPlanActivity newPlan() {
		HealthPlanActivity plan = Robolectric.buildActivity(HealthPlanActivity.class).setup().get();
		LinearLayout given = (LinearLayout) plan.findViewById(R.id.health_plan_project);
		Host.runUntil(() -> given.getChildCount() > 0);
		return plan;
	}

	/** Hands the screen's result back to the caller that started it. */
	static void answer(Activity caller, ShadowActivity.IntentForResult request, Activity screen) {
		shadowOf(caller).getNextStartedActivity();
		shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/**
	 * Target: the first bubble of the target screen. Its bubbles float for ever, so frames come
	 * only as the clock moves (the rest of the test included).
	 */
	static void chooseTarget(HealthPlanActivity plan) {
		ShadowChoreographer.setPaused(true);
		plan.findViewById(R.id.health_plan_target_layout).performClick();
		ShadowActivity.IntentForResult request = shadowOf(plan).getNextStartedActivityForResult();
		PlanTargetActivity target = Robolectric.buildActivity(PlanTargetActivity.class, request.intent).setup().visible().get();
		Host.runUntil(() -> target.frameView.getChildCount() == 2);
		target.frameView.getChildAt(0).performClick();
		answer(plan, request, target);
	}

	/** Supervisor: the first friend of the friend list. */
	static void chooseSupervisor(HealthPlanActivity plan) {
		plan.findViewById(R.id.health_plan_supervisor_layout).performClick();
		ShadowActivity.IntentForResult request = shadowOf(plan).getNextStartedActivityForResult();
		FriendActivity friends = Robolectric.buildActivity(FriendActivity.class, request.intent).setup().get();
		Host.runUntil(() -> friends.friends.size() == 1);
		android.widget.ListView list = (android.widget.ListView) friends.findViewById(R.id.list);
		list.performItemClick(null, 2, 2);
		answer(plan, request, friends);
	}

	/** Schedule: a day three days ahead, tapped on the calendar, whose week days then load. */
	static void schedule(HealthPlanActivity plan) {
		plan.findViewById(R.id.health_plan_date_layout).performClick();
		ShadowActivity.IntentForResult request = shadowOf(plan).getNextStartedActivityForResult();
		MyCalActivity calendar = Robolectric.buildActivity(MyCalActivity.class, request.intent).setup().get();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 3);
		calendar.onDaySelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
		Host.runUntil(() -> calendar.dateMap != null && !calendar.dateMap.isEmpty());
		calendar.onBackPressed();
		answer(plan, request, calendar);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static Intent started(Activity screen) {
		return Host.nextStarted(screen);
	}
}
