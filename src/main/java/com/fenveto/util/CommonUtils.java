/*
 * Small static helpers for pixel conversion, number formatting, centred toasts, phone number
 * checks and calendar-day comparison.
 */
package com.fenveto.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
		// 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 格式化float
	 * 
	 * @param number
	 * @return
	 */
	public static String formatFloat(float number) {
		String newNumberStr = null;
		// The '####' pattern drops the fraction using DecimalFormat's default half-even rounding,
		// so 2.5 becomes '2' and 3.5 becomes '4'.
		DecimalFormat df = new DecimalFormat("####");
		newNumberStr = df.format(number);
		if (newNumberStr.equals("0")) {
			newNumberStr = "0";
		}
		return newNumberStr;
	}

	/**
	 * 格式化double return 例： 1:1 1.00:1 1.001:1 1.002:1 1.5:1.5 1.500:1.5
	 */
	public static String formatDouble(double number) {
		String newNumberStr = null;
		// Keeps at most two fraction digits and omits trailing zeros, so 1.234 gives '1.23'.
		DecimalFormat df = new DecimalFormat("####.##");
		newNumberStr = df.format(number);
		if (newNumberStr.equals("0")) {
			newNumberStr = "0";
		}
		return newNumberStr;
	}

	public static void showToast(Context context, int textId) {
		Toast toast = Toast.makeText(context,
				context.getResources().getText(textId), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showToast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static boolean isMobileNumber(String mobiles) {
		// The string must start with one of three prefixes: '+' plus two digits and '1', two
		// digits and '1', or just '1'. Then come a digit from 1 to 9 and nine more digits.
		// '13812345678' matches through the '1' branch.
		String regEx = "^(\\+[0-9]{2}1|[0-9]{2}1|1)[1-9]{1}([0-9]{9})$";
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = pattern.matcher(mobiles);
		return matcher.matches();
	}

	/**
	 * 判断两个时间是否为同一天
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static boolean isSameDay(Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		// Times are zeroed in the default time zone, so 23:59 and 00:01 of the next day give
		// different millis and return false.
		cal1.set(Calendar.HOUR_OF_DAY, 0);
		cal1.set(Calendar.MINUTE, 0);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		cal2.set(Calendar.HOUR_OF_DAY, 0);
		cal2.set(Calendar.MINUTE, 0);
		cal2.set(Calendar.SECOND, 0);
		cal2.set(Calendar.MILLISECOND, 0);

		if (cal1.getTimeInMillis() == cal2.getTimeInMillis()) {
			return true;
		}

		return false;
	}

	/**
	 * 格式化为整数，不保留小数
	 */
	public static String formatInt(Double number) {
		String newNumberStr = null;
		// Rounds the same way as formatFloat, so 7.5 gives '8'.
		DecimalFormat df = new DecimalFormat("####");
		newNumberStr = df.format(number);
		if (newNumberStr.equals("0")) {
			newNumberStr = "0";
		}
		return newNumberStr;
	}

}
