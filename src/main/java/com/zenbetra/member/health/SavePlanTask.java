/*
 * Saves the plan being edited in HealthPlanActivity and, on success, opens PayActivity with the
 * amounts to pay. doInBackground builds a HealthPlan from the selected target, duration, fund and
 * supervisor. It turns given projects and added projects into HealthPlanProject rows and posts
 * both as JSON strings to the add or update endpoint. It also sums the platform-priced added
 * projects into otherPayTotal, which onPostExecute passes on as the self-paid amount next to the
 * chosen fund.
 */
package com.zenbetra.member.health;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.HealthAddProject;
import com.zenbetra.member.msg.HealthGiveProject;
import com.zenbetra.member.msg.HealthPlan;
import com.zenbetra.member.msg.HealthPlanProject;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存计划
 * 
 */
class SavePlanTask extends AsyncTask<Object, Object, Object> {
	/**
	 * Accumulated in doInBackground and read in onPostExecute. It starts at 0 for each task, and a
	 * task runs only once.
	 */
	float otherPayTotal = 0;
	HealthPlanActivity activity;

	SavePlanTask(HealthPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.isLoading = true;
		if (activity.dialog == null) {
			activity.dialog = LoadingDialogs.createLoadingDialog(
					activity.context,
					activity.context.getResources()
							.getText(R.string.loading_text).toString());
			activity.dialog.setCancelable(false);
		}
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		// Only one delayed 101 is kept in the queue, and onPostExecute cancels it, so a fast reply
		// never lets it be handled.
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage<HealthPlan> message = null;
		if (!NetworkUtil.isNetworkAvailable(activity.context)) {
		} else {
			List<User> users = MyApplication
					.getDaoSession(activity.context).getUserDao().loadAll();
			// A missing user or target, or an out-of-range month or fund index, returns null,
			// which onPostExecute shows as a failed submit.
			if (users == null || users.size() == 0
					|| activity.target == null
					|| activity.monthOptions == null
					|| activity.monthOptions.size() <= activity.monthIndex
					|| activity.fundOptions == null
					|| activity.fundOptions.size() <= activity.fundIndex) {
				return null;
			}
			HealthPlan plan = new HealthPlan();
			plan.setHp_id(activity.hpId);
			plan.setHb_id(activity.platformType);
			plan.setUserId(users.get(0).getUserId());
			plan.setPlanTarget(activity.target.getValue());
			plan.setPlanTime(activity.monthOptions.get(activity.monthIndex).getValue());
			plan.setHealthFund(activity.fundOptions.get(activity.fundIndex).getValue());
			// With no supervisor type, neither supervisor nor bond is sent. Type "1" adds the
			// supervisor phone, and any non-empty type sends the bond text as typed.
			if (activity.supervisor == null || TextUtils.isEmpty(activity.supervisor.getType())) {
				
			} else {
				if ("1".equals(activity.supervisor.getType())) {
					plan.setSupervisor(activity.supervisor.getPhone());
					plan.setSupervisorType("1");
				}
				plan.setBond(activity.bondInput.getText().toString());
			}
			// Only added projects paid through the platform that have a price count, each as price
			// times times. For example, "30" twice and "15.5" once give otherPay "75.5", while an
			// offline project adds nothing.
			if (activity.addedProjects.size() > 0) {
				for (HealthAddProject project : activity.addedProjects) {
					if (project.isUsingPlatform()
							&& !TextUtils.isEmpty(project.getProjectPrice())) {
						float price = Float.parseFloat(project.getProjectPrice());
						otherPayTotal += price * project.getTimes();
					}
				}
				plan.setOtherPay("" + otherPayTotal);
			}
			
			// Given projects become type "1" rows and added ones become type "2" or "3", so the
			// server receives every project in one list.
			List<HealthPlanProject> projects = new ArrayList<HealthPlanProject>();
			if (activity.givenProjects != null) {
				for (HealthGiveProject project : activity.givenProjects) {
					HealthPlanProject project1 = new HealthPlanProject();
					project1.setProjectId("" + project.getProjectId());
					project1.setProjectName(project.getProjectName());
					project1.setProjectTime(project.getPlanTime());
					project1.setProjectPrice(project.getProjectPrice());
					project1.setProjectNum("" + project.getNum());
					project1.setType("1"); // 赠送项目
					projects.add(project1);
				}
			}
			if (activity.addedProjects != null) {
				for (HealthAddProject project : activity.addedProjects) {
					HealthPlanProject project1 = new HealthPlanProject();
					project1.setProjectId("" + project.getProjectId());
					project1.setProjectName(project.getProjectName());
					project1.setProjectTime(project.getPlanTime());
					project1.setProjectPrice(project.getProjectPrice());
					project1.setProjectNum("" + project.getTimes());
					if (project.isUsingPlatform()) {
						project1.setType("2"); // 自选项目
					} else {
						project1.setType("3"); // 线下项目
					}
					projects.add(project1);
				}
			}

			JsonObject params1 = new JsonObject();
			// Both values are JSON text nested as string properties inside the request body, not
			// JSON objects.
			params1.addProperty("healthPlan",
					JsonUtil.toJson(plan, HealthPlan.class));
			params1.addProperty("projects", JsonUtil.toJson(projects,
					new ProjectListType(this).getType()));
			// An existing hp_id turns the request into an update of that plan instead of a new
			// plan.
			String url = "healthBank/addHealthPlan";
			if (!TextUtils.isEmpty(plan.getHp_id())) {
				url = "healthBank/updateHealthPlan";
			} 
			String str = HttpUtil.getInstance().postRequest(activity.context, url,
					params1, false);
			if (!TextUtils.isEmpty(str)) {
				try {
					message = (ResultMessage<HealthPlan>) JsonUtil.fromJson(str, new PlanResultType(this).getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return message;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.isLoading = false;
		if (activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		// If the user was removed during the request, the result is dropped silently.
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if (users == null || users.size() == 0) {
			return;
		}

		try {
			@SuppressWarnings("unchecked")
			ResultMessage<HealthPlan> resultBean = (ResultMessage<HealthPlan>) result;
			if (resultBean == null) {
				CommonUtils.showToast(activity.context,
						R.string.submit_fail);
			} else if (!"100200".equals(resultBean.getCode())
					|| resultBean.getData() == null) {
				CommonUtils.showToast(activity.context,
						resultBean.getMessage());
			} else {
				float fundAmount = 0;
				// An empty fund value is passed on as 0. A non-numeric value throws and is caught
				// below, so no payment screen opens.
				if (!TextUtils.isEmpty(activity.fundOptions.get(activity.fundIndex).getValue())) {
					fundAmount = Float.parseFloat(activity.fundOptions.get(activity.fundIndex)
							.getValue());
				}
				Intent intent = new Intent(activity.context, PayActivity.class);
				intent.putExtra("title", activity.target.getValue());
				// The hp_id comes from the server reply, so a newly added plan passes its new id
				// to PayActivity.
				intent.putExtra("hp_id", resultBean.getData().getHp_id());
				intent.putExtra("fund", fundAmount);
				intent.putExtra("self", otherPayTotal);
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
