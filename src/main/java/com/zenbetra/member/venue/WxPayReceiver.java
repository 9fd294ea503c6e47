/*
 * Receives the Wx pay result broadcast for FitnessOrderActivity and logs every action it gets. For
 * the weix_pay action it toasts success and sends message 102 to the activity's handler when the
 * code extra is 1, and toasts failure otherwise.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.fenveto.util.CommonUtils;

/**
 * 微信支付结果回调接收器
 */
public class WxPayReceiver extends BroadcastReceiver {
	
	final FitnessOrderActivity activity;

	public WxPayReceiver(FitnessOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        activity.pageTracker.trackWarn("zzz action=" + action);
        if("com.zenbetra.member.action.weix_pay".equals(action)) {
            //code:成功结果1，其他的都为失败
            int code = intent.getIntExtra("code", -1);
            if(code == 1) {
                CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.pay_success));
                activity.handler.sendEmptyMessage(102);
            } else {
                CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.pay_fail));
            }
        }
    }

}
