/*
 * Opens HealthAddProjectActivity to edit one project. It passes the project as "vo" and the
 * selected month count as "month". The result comes back to the host activity under request code
 * 101.
 */
package com.zenbetra.member.health;

import android.content.Intent;
import android.view.View;

import com.zenbetra.member.msg.HealthAddProject;

class EditProjectListener implements View.OnClickListener {
    final HealthPlanActivity activity;
    final HealthAddProject project;

    EditProjectListener(HealthPlanActivity activity, HealthAddProject project) {
        this.activity = activity;
        this.project = project;
    }

    @Override
    public void onClick(View v) {
        // With no month list, or an index past its end, there is no month to pass, so the tap is
        // ignored.
        if (activity.monthOptions == null || activity.monthOptions.size() <= activity.monthIndex)
            return;

        Intent intent = new Intent(activity.context, HealthAddProjectActivity.class);
        intent.putExtra("vo", project);
        intent.putExtra("month", activity.monthOptions.get(activity.monthIndex).getValue());
        activity.startActivityForResult(intent, 101);
    }
}
