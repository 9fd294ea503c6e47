package com.zenbetra.member.healthnew;

import android.content.Intent;
import android.view.View;

import com.zenbetra.member.msg.HealthAddProject;

/**
 * Opens an added project for editing; the edited one comes back under request 101 and replaces it.
 */
class EditProjectListener implements View.OnClickListener {
	final HealthPlanActivity activity;
	final HealthAddProject project;

	EditProjectListener(HealthPlanActivity activity, HealthAddProject project) {
		this.activity = activity;
		this.project = project;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, HealthAddProjectActivity.class);
		intent.putExtra("vo", project);
		intent.putExtra("month", activity.months.get(activity.monthIndex).getValue());
		activity.startActivityForResult(intent, 101);
	}
}
