/*
 * Callback contract for a calendar host: how many months to show, which month is now visible, and
 * which day was tapped.
 */
package com.zenbetra.member.sign;

public interface CalendarController {

    int getMonthCount();

    void onMonthChanged(int month, int year);

    void onDaySelected(int year, int month, int day);

}
