package com.zenbetra.member.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 监听广播，以启动Service
 *
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the app's own "zenbetra_repeating" action or the per-minute time tick starts
		// StepService; any other action is ignored.
		if ("zenbetra_repeating".equals(intent.getAction())
				|| "android.intent.action.TIME_TICK".equals(intent.getAction())) {
			Log.d("ZZ", "zz AlarmReceiver");
			Intent stepService = new Intent(context, StepService.class);
			context.startService(stepService);
		}

	}

}
