/*
 * Reads the default display's size and density through the window service into a new
 * DisplayMetrics.
 */
package com.fenveto.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtil {

	/**
	 * 屏幕的宽高、密度
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// getMetrics fills the passed object in place, so each call returns a fresh copy.
		manager.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
