/*
 * Deletes one added project from the host activity when the dialog button is clicked, then redraws
 * the list so the screen matches activity.addedProjects.
 */
package com.zenbetra.member.health;

import android.content.DialogInterface;

import com.zenbetra.member.msg.HealthAddProject;

class DeleteProjectListener implements DialogInterface.OnClickListener {
    final HealthPlanActivity activity;
    final HealthAddProject project;

    DeleteProjectListener(HealthPlanActivity activity, HealthAddProject project) {
        this.activity = activity;
        this.project = project;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.addedProjects.remove(project);
        activity.renderAddedProjects();
        dialog.dismiss();
    }
}
