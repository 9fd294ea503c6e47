package com.fenveto.util;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * 数据辅助类: the lunar (Chinese calendar) label of a solar date, as the coach reserve calendar
 * shows under each day.
 */
public class DataHelper {

	private static final String[] MONTHS = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	private static final String[] TENS = { "初", "十", "廿", "三" };
	private static final String[] UNITS = { "十", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

	/**
	 * The lunar day of year-month(1-12)-day, e.g. "初五", "十五", "廿三"; the first day of a lunar
	 * month shows the month instead ("正月", "闰四月"). withMonth puts the month before every day.
	 */
	public String getLunarText(int year, int month, int day, boolean withMonth) {
		ChineseCalendar lunar = new ChineseCalendar();
		lunar.setTimeInMillis(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
		int lunarMonth = lunar.get(ChineseCalendar.MONTH);
		int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
		String monthText = (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[lunarMonth] + "月";
		String dayText;
		if (lunarDay == 10) {
			dayText = "初十";
		} else if (lunarDay == 20) {
			dayText = "二十";
		} else if (lunarDay == 30) {
			dayText = "三十";
		} else {
			dayText = TENS[lunarDay / 10] + UNITS[lunarDay % 10];
		}
		if (withMonth) {
			return monthText + dayText;
		}
		return lunarDay == 1 ? monthText : dayText;
	}
}
