/*
 * Returns the clicked plan target to the calling screen and closes PlanTargetActivity.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenbetra.member.dao.HealthBank;

class PlanTargetClickListener implements View.OnClickListener {
    final PlanTargetActivity activity;

    PlanTargetClickListener(PlanTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each clickable view must carry its HealthBank as its tag; the value is also kept on the
        // activity.
        activity.healthBank = (HealthBank) v.getTag();
        Intent intent = new Intent(activity.context, HealthPlanActivity.class);
        intent.putExtra("vo",  activity.healthBank);
        // setResult ignores the intent's target class and delivers the vo extra to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
