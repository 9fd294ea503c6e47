/*
 * Opens the host activity's menu for one project on a long press. Returning true consumes the
 * event, so no normal click follows it.
 */
package com.zenbetra.member.health;

import android.view.View;

import com.zenbetra.member.msg.HealthAddProject;

class ProjectLongClickListener implements View.OnLongClickListener {
    final HealthPlanActivity activity;
    final HealthAddProject project;

    ProjectLongClickListener(HealthPlanActivity activity, HealthAddProject project) {
        this.activity = activity;
        this.project = project;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showProjectMenu(project);
        return true;
    }

}
