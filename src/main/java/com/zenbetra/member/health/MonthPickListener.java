/*
 * Handles a pick in the month dialog. A changed index is stored in activity.monthIndex and
 * FetchGiveProjectsTask reloads. monthView shows the count followed by 个月.
 */
package com.zenbetra.member.health;

import android.content.DialogInterface;

class MonthPickListener implements DialogInterface.OnClickListener {
    final HealthPlanActivity activity;

    MonthPickListener(HealthPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which < activity.monthOptions.size()) {
            if (activity.monthIndex != which) {
                activity.monthIndex = which;
                new FetchGiveProjectsTask(activity).execute("");
            }

            activity.monthView.setText(activity.monthOptions.get(activity.monthIndex).getValue() + "个月");
        }
        // Unlike the range-checked update, the dismiss runs for every click, including an
        // out-of-range index.
        dialog.dismiss();
    }
}
