// Stand-in for the Aliyun OSS SDK (old 1.x API): its log switch; once enabled, each upload is logged.
package com.alibaba.sdk.android.oss.util;

import android.util.Log;

public class OSSLog {

	private static volatile boolean enabled;

	public static void enableLog() {
		enabled = true;
	}

	public static void log(String message) {
		if (enabled) {
			Log.d("OSS", message);
		}
	}
}
