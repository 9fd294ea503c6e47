/*
 * Handles a pick in the amount dialog. A changed index is stored in activity.fundIndex and
 * FetchGiveProjectsTask reloads. fundView then shows the chosen value after a ￥ sign.
 */
package com.zenbetra.member.health;

import android.content.DialogInterface;

class AmountPickListener implements DialogInterface.OnClickListener {
    final HealthPlanActivity activity;

    AmountPickListener(HealthPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An index past the end of fundOptions does nothing and leaves the dialog open.
        if (which < activity.fundOptions.size()) {
            if (activity.fundIndex != which) {
                activity.fundIndex = which;
                new FetchGiveProjectsTask(activity).execute("");
            }

            activity.fundView.setText("￥" + activity.fundOptions.get(activity.fundIndex).getValue());
            dialog.dismiss();
        }
    }
}
