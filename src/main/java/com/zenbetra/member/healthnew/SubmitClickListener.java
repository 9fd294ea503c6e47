/*
 * Dialog button handler that starts a PlanDeleteTask for the activity unless the activity's
 * isSaving flag is set, in which case the click does nothing.
 */
package com.zenbetra.member.healthnew;

import android.content.DialogInterface;

/**
 * @Package com.zenbetra.member.healthnew
 */
class SubmitClickListener implements DialogInterface.OnClickListener {
    final HealthPlanActivity  activity;


    SubmitClickListener(HealthPlanActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isSaving) {
            PlanDeleteTask task = new PlanDeleteTask(activity);
            task.execute("");
        }
    }
}
