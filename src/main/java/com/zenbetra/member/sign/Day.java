package com.zenbetra.member.sign;

import java.util.Locale;

/**
 * One day of the calendar. The month runs from 1 to 12.
 */
public class Day implements Comparable<Day> {

	public final int year;
	public final int month;
	public final int day;

	public Day(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	@Override
	public int compareTo(Day other) {
		return (year * 10000 + month * 100 + day) - (other.year * 10000 + other.month * 100 + other.day);
	}

	/**
	 * The key of the day in a map of marked days: "yyyy-MM-dd".
	 */
	@Override
	public String toString() {
		return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
	}
}
