/*
 * Builds the full health plan from HealthPlanActivity's current selections, posts it to the
 * server, and then either opens PayActivity or shows a saved toast, depending on actionType.
 * doInBackground assembles a HealthPlan, a project list and a date list, and sends each one as a
 * JSON string. The project list is kept in the projects field so onPostExecute can pass it to
 * PayActivity. Like the other tasks, it sets isSaving and schedules message 101 in onPreExecute,
 * then clears both and dismisses the dialog in onPostExecute.
 */
package com.zenbetra.member.healthnew;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.HealthBank;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.HealthAddProject;
import com.zenbetra.member.msg.HealthGiveProject1;
import com.zenbetra.member.msg.HealthPlan;
import com.zenbetra.member.msg.HealthPlanDate;
import com.zenbetra.member.msg.HealthPlanProject;
import com.zenbetra.member.msg.HealthPlanResult;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class PlanSaveTask extends AsyncTask {

	final HealthPlanActivity activity;
	/**
	 * Filled by doInBackground and read by onPostExecute as the prj extra; it stays null if
	 * doInBackground returns before building it.
	 */
	List<HealthPlanProject> projects;

	PlanSaveTask(HealthPlanActivity a) {
		activity = a;
	}

	/**
	 * Running sum of times × price for the platform-paid added projects; it starts at 0 for each
	 * task instance.
	 */
	float otherPayTotal = 0f;

	@Override
	protected Object doInBackground(Object... arg0) {
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			final List<User> users = MyApplication
					.getDaoSession(activity.context).getUserDao()
					.loadAll();
			// Returns null before any request when no user is stored, target is unset, or
			// monthIndex or planType lies past the end of its list.
			if (users == null || users.size() == 0 || activity.target == null
					|| activity.months == null
					|| activity.months.size() <= activity.monthIndex
					|| activity.funds == null
					|| activity.funds.size() <= activity.planType) {
				return null;
			}
			HealthPlan hp = new HealthPlan();
			hp.setHp_id(activity.planId);
			hp.setHb_id(activity.defaultCode);
			hp.setUserId(users.get(0).getUserId());
			hp.setPlanTarget(activity.target.getValue());
			hp.setPlanTime(activity.months.get(activity.monthIndex).getValue());
			hp.setHealthFund(activity.funds.get(activity.planType).getValue());
			Calendar cal = Calendar.getInstance();
			cal.setFirstDayOfWeek(Calendar.SUNDAY);
			int startDay = -1;
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and a time of 0 or less leaves
			// -1; for example, a startDay that falls on a Wednesday gives 4.
			if (activity.startDay > 0l) {
				cal.setTimeInMillis(activity.startDay);
				startDay = cal.get(Calendar.DAY_OF_WEEK);
			}
			int secondDay = -1;
			if (activity.secondDay > 0l) {
				cal.setTimeInMillis(activity.secondDay);
				secondDay = cal.get(Calendar.DAY_OF_WEEK);
			}
			// formatSchedule receives both weekday numbers, where -1 means the day is not set.
			hp.setProjectDateDes(activity.formatSchedule(startDay, secondDay));
			// The bond text is sent whenever a supervisor type is set, but the supervisor's phone,
			// name and type are sent only for type 1.
			if (activity.supervisor != null
					&& !TextUtils.isEmpty(activity.supervisor.getType())) {
				String supervisorType = activity.supervisor.getType();
				if ("1".equals(supervisorType)) {
					hp.setSupervisor(activity.supervisor.getPhone());
					hp.setSupervisorName(activity.supervisor.getName());
					hp.setSupervisorType("1");
				}
				hp.setBond(activity.bondText.getText().toString());
			}

			// Only added projects that use the platform and have a price count; for example, 3
			// times at price 50 adds 150.0, which is sent as the string 150.0. With no added
			// projects, otherPay is not set.
			if (activity.addedProjects.size() > 0) {
				for (HealthAddProject hap : activity.addedProjects) {
					if (hap.isUsingPlatform()
							&& !TextUtils.isEmpty(hap.getProjectPrice())) {
						float price = Float.parseFloat(hap.getProjectPrice());
						otherPayTotal += hap.getTimes() * price;
					}
				}
				hp.setOtherPay(otherPayTotal + "");
			}

			this.projects = new ArrayList<HealthPlanProject>();
			if (activity.givenProjects != null) {
				for (HealthGiveProject1 hgp : activity.givenProjects) {
					HealthPlanProject hpp = new HealthPlanProject();
					// Given projects become type 1, with their count taken from getNums.
					hpp.setProjectId(hgp.getProjectId() + "");
					hpp.setProjectName(hgp.getProjectName());
					hpp.setProjectTime(hgp.getPlanTime());
					hpp.setProjectPrice(hgp.getProjectPrice());
					hpp.setProjectNum(hgp.getNums() + "");
					hpp.setType("1");
					projects.add(hpp);
				}
			}
			if (activity.addedProjects != null) {
				for (HealthAddProject hap : activity.addedProjects) {
					HealthPlanProject hpp = new HealthPlanProject();
					hpp.setProjectId(hap.getProjectId() + "");
					hpp.setProjectName(hap.getProjectName());
					hpp.setProjectTime(hap.getPlanTime());
					hpp.setProjectPrice(hap.getProjectPrice());
					hpp.setProjectNum(hap.getTimes() + "");
					// Added projects become type 2 when they use the platform and type 3
					// otherwise, with getTimes as the count.
					if (hap.isUsingPlatform())
						hpp.setType("2");
					else
						hpp.setType("3");
					projects.add(hpp);
				}
			}
			List<HealthPlanDate> planDates = new ArrayList<HealthPlanDate>();
			if (activity.dateMap != null) {
				// Dates from both maps are added, the first map's keys and then the second's; a
				// date present in both maps is sent twice.
				for (String date : activity.dateMap.keySet()) {
					HealthPlanDate pd = new HealthPlanDate(date);
					planDates.add(pd);
				}
			}
			if (activity.secondDateMap != null) {
				for (String date : activity.secondDateMap.keySet()) {
					HealthPlanDate pd = new HealthPlanDate(date);
					planDates.add(pd);
				}
			}
			// Each part is serialized to its own JSON string and sent as a string property, not as
			// a nested object.
			JsonObject params = new JsonObject();
			params.addProperty("healthPlan", JsonUtil.toJson(hp, HealthPlan.class));
			params.addProperty("projects",
					JsonUtil.toJson(projects, new ProjectListType().getType()));
			params.addProperty("dates",
					JsonUtil.toJson(planDates, new DateListType().getType()));
			String json = HttpUtil.getInstance().postRequest(activity.context,
					"healthBank/saveHealhtPlanNew", params, false);
			if (TextUtils.isEmpty(json))
				return null;
			try {
				ResultMessage<HealthPlanResult> pr = JsonUtil.fromJson(json,
						new PlanResultType().getType());
				return pr;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.isSaving = false;
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		if (activity.dialog != null && activity.dialog.isShowing())
			activity.dialog.dismiss();
		final List<User> users = MyApplication
				.getDaoSession(activity.context).getUserDao()
				.loadAll();
		if (users == null || users.size() == 0)
			return;
		try {
			ResultMessage<HealthPlanResult> pr = (ResultMessage<HealthPlanResult>) result;
			if (pr == null) {
				CommonUtils.showToast(activity.context, R.string.request_failed);
			} else {
				String code = pr.getCode();
				if ("100200".equals(code) && pr.getData() != null) {
					float fund = 0;
					// An empty fund value leaves fund at 0; a non-empty value must parse as a
					// float.
					if (!TextUtils.isEmpty((activity.funds.get(activity.planType))
							.getValue())) {
						fund = Float.parseFloat((activity.funds.get(
								activity.planType)).getValue());
					}
					// actionType 0 pays with the hp_id returned by the save, 2 pays with the
					// activity's existing planId, and 1 only confirms the save; any other value
					// does nothing.
					if (activity.actionType == 0) {
						Intent intent = new Intent(activity.context,
								PayActivity.class);
						intent.putExtra("title", activity.target.getValue());
						intent.putExtra("hp_id", pr.getData().getHp_id());
						intent.putExtra("fund", fund);
						// projects is the list built in doInBackground, cast to Serializable so it
						// can travel in the intent.
						intent.putExtra("prj", (Serializable) projects);
						activity.startActivity(intent);
					} else if (activity.actionType == 1) {
						CommonUtils.showToast(activity.context,
								R.string.plan_saved_message);
					} else if (activity.actionType == 2) {
						Intent intent = new Intent(activity.context,
								PayActivity.class);
						intent.putExtra("title", activity.target.getValue());
						intent.putExtra("hp_id", activity.planId);
						intent.putExtra("fund", fund);
						intent.putExtra("prj", (Serializable) projects);
						activity.startActivity(intent);
					}
				} else {
					CommonUtils.showToast(activity.context, pr.getMessage());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.isSaving = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(
					activity.context,
					activity.context.getResources()
							.getText(R.string.loading_message).toString());
			activity.dialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101))
			activity.handler.removeMessages(101);
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
}
