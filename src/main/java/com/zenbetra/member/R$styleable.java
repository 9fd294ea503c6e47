/*
 * Groups attribute ids from R$attr into one int array per custom view, with an index constant for
 * each attribute. A view reads its XML attributes through one of these arrays, for example with
 * obtainStyledAttributes, and then uses the index constants to pick values out of the returned
 * TypedArray. An index must therefore equal the position of its attribute id in the array.
 */
package com.zenbetra.member;

public final class R$styleable {
	/**
	 * Holds the R$attr values 0x7f010000 through 0x7f010014 in ascending order, so each
	 * DayPickerView_ index equals the attribute's last byte. For example,
	 * DayPickerView_calendarDayHeight is 14, and element 14 is 0x7f01000e, the value of
	 * R$attr.calendarDayHeight.
	 */
	public static final int[] DayPickerView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
			0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014 };
	public static final int DayPickerView_calendarDayHeight = 14;
	public static final int DayPickerView_calendarHeight = 15;
	public static final int DayPickerView_colorCurrentDay = 0;
	public static final int DayPickerView_colorDayName = 7;
	public static final int DayPickerView_colorMonthName = 6;
	public static final int DayPickerView_colorNormalDay = 4;
	public static final int DayPickerView_colorPreviousDay = 3;
	public static final int DayPickerView_colorSelectedDayBackground = 1;
	public static final int DayPickerView_colorSelectedDayText = 2;
	public static final int DayPickerView_colorWeekendDay = 5;
	public static final int DayPickerView_currentDaySelected = 17;
	public static final int DayPickerView_drawRoundRect = 18;
	public static final int DayPickerView_enablePreviousDay = 16;
	public static final int DayPickerView_firstMonth = 19;
	public static final int DayPickerView_headerMonthHeight = 12;
	public static final int DayPickerView_lastMonth = 20;
	public static final int DayPickerView_lunarTextSizeDay = 9;
	public static final int DayPickerView_selectedDayRadius = 13;
	public static final int DayPickerView_textSizeDay = 8;
	public static final int DayPickerView_textSizeDayName = 11;
	public static final int DayPickerView_textSizeMonth = 10;

	/**
	 * Starts at 0x7f010015 (borderWidth), so PwdView_borderWidth is 0 and PwdView_passwordRadius
	 * is 6, which points at 0x7f01001b.
	 */
	public static final int[] PwdView = { 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
			0x7f01001b };
	/* 边框颜色 */
	public static final int PwdView_borderColor = 1;
	public static final int PwdView_borderRadius = 2;
	/* 边框宽度 */
	public static final int PwdView_borderWidth = 0;
	/**
	 * 密码颜色
	 */
	public static final int PwdView_passwordColor = 5;
	/**
	 * 密码长度
	 */
	public static final int PwdView_passwordLength = 3;
	/* 密码半径 */
	public static final int PwdView_passwordRadius = 6;

	/* 密码宽度 */
	public static final int PwdView_passwordWidth = 4;
	/**
	 * The first element, 0x010100c4, lies outside the 0x7f app range and is read through
	 * RecyclerView_android_orientation; the app attributes follow it in ascending order, with
	 * layoutManager at index 1.
	 */
	public static final int[] RecyclerView = { 0x010100c4, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f };

	/**
	 * Attributes that can be used with a RecyclerView.
	 */
	public static final int RecyclerView_android_orientation = 0;

	public static final int RecyclerView_layoutManager = 1;
	public static final int RecyclerView_reverseLayout = 3;
	/**
	 * spanCount is at index 2 (0x7f01001d) and reverseLayout at index 3 (0x7f01001e), so the
	 * constants here are not listed in index order.
	 */
	public static final int RecyclerView_spanCount = 2;
	public static final int RecyclerView_stackFromEnd = 4;
}
