/*
 * Handles a choice in a plan list dialog by writing the chosen index into the shared
 * HealthPlanActivity. When the index differs from the current plan, it clears both day values and
 * both date maps, empties the date text and starts a GiveProjectLoadTask. It then shows the chosen
 * entry's fund value, shows a bond when a supervisor is set, and closes the dialog.
 */
package com.zenbetra.member.healthnew;

import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * @Package com.zenbetra.member.healthnew
 */
class PlanSelectListener implements DialogInterface.OnClickListener {
    final HealthPlanActivity  activity;

    PlanSelectListener(HealthPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // An index at or beyond funds.size() is ignored and leaves the dialog open.
        if (item < activity.funds.size()) {
            if(activity.planType != item){
                activity.planType = item;
                activity.startDay = 0L;
                activity.secondDay = 0L;
                if(activity.dateMap != null){
                    activity.dateMap.clear();
                }
                if(activity.secondDateMap != null){
                    activity.secondDateMap.clear();
                }
                activity.dateText.setText("");
                new GiveProjectLoadTask(activity).execute("");
            }

            // This runs even when the same plan is picked again, so the fund and bond texts are
            // refreshed without a reload.
            activity.fundText.setText("￥" + activity.funds.get(activity.planType).getValue());
            String f = activity.funds.get(activity.planType).getValue();
            if (!TextUtils.isEmpty(f) && activity.supervisor != null) {
                // The bond is one tenth of the fund, by integer division: "500" gives 50 and "15"
                // gives 1.
                int b = Integer.parseInt(f) / 10;
                activity.bondText.setText(b + "");
            }
            dialog.dismiss();
        }
    }
}
