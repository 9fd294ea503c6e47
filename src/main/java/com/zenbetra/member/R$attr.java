/*
 * Assigns an id to each custom view attribute, all under the 0x7f01 prefix, from 0x7f010000 to
 * 0x7f01001f. R$styleable repeats these same values in its int arrays, so an attribute's id here
 * must equal the array element at its R$styleable index; for example, calendarDayHeight is
 * 0x7f01000e and sits at index 14 of the DayPickerView array. The fields are not declared in value
 * order: borderWidth (0x7f010015) comes after borderColor and borderRadius.
 */
package com.zenbetra.member;

/**
 * Every field is a static final int initialized by a constant, so Java copies the number into each
 * class that reads it at compile time; after a value here changes, the classes using it must be
 * recompiled or they keep the old number.
 */
public final class R$attr {
	
	/** 圆形边框颜色 */
	public static final int borderColor = 0x7f010016;
	/** 圆形边框圆角大小 */
	public static final int borderRadius = 0x7f010017;
	/** 圆形边框宽带 */
	public static final int borderWidth = 0x7f010015;
	/**
	 * 颜色
	 */
	public static final int colorCurrentDay = 0x7f010000;
	/**
	 * 选中日期文字颜色
	 */
	public static final int colorSelectedDayText = 0x7f010002;
	/**
	 * 选中日期背景颜色
	 */
	public static final int colorSelectedDayBackground = 0x7f010001;
	/**
	 * 已经过去的日期颜色
	 */
	public static final int colorPreviousDay = 0x7f010003;
	/**
	 * 正常日期颜色
	 */
	public static final int colorNormalDay = 0x7f010004;
	/**
	 * 周末颜色
	 */
	public static final int colorWeekendDay = 0x7f010005;
	/**
	 * 月份颜色
	 */
	public static final int colorMonthName = 0x7f010006;
	/**
	 * 周名颜色
	 */
	public static final int colorDayName = 0x7f010007;

	/**
	 * 日期尺寸
	 */
	public static final int textSizeDay = 0x7f010008;
	/**
	 * 农历
	 */
	public static final int lunarTextSizeDay = 0x7f010009;
	/**
	 * 月份尺寸
	 */
	public static final int textSizeMonth = 0x7f01000a;
	/**
	 * 周名尺寸
	 */
	public static final int textSizeDayName = 0x7f01000b;
	/**
	 * 月份高度
	 */
	public static final int headerMonthHeight = 0x7f01000c;
	/**
	 * 选中日期圆圈半径
	 */
	public static final int selectedDayRadius = 0x7f01000d;

	/**
	 * 日历的年月日高度
	 */
	public static final int calendarDayHeight = 0x7f01000e;
	/**
	 * 日历的高度
	 */
	public static final int calendarHeight = 0x7f01000f;

	/**
	 * 是否启用之前日期点击
	 */
	public static final int enablePreviousDay = 0x7f010010;
	/**
	 * 今天是否选中
	 */
	public static final int currentDaySelected = 0x7f010011;
	/**
	 * 选择日期是否画圆角矩形
	 */
	public static final int drawRoundRect = 0x7f010012;
	/**
	 * 第一个月
	 */
	public static final int firstMonth = 0x7f010013;
	/**
	 * 最后一个月
	 */
	public static final int lastMonth = 0x7f010014;

	/** 密码长度 */
	public static final int passwordLength = 0x7f010018;
	/** 密码宽带 */
	public static final int passwordWidth = 0x7f010019;
	/** 密码颜色 */
	public static final int passwordColor = 0x7f01001a;
	/** 密码半径，即密码圆点半径 */
	public static final int passwordRadius = 0x7f01001b;
	
	/** 用于自定义 LayoutManager */
	public static final int layoutManager = 0x7f01001c;
	/** 列表控件列的数量 */
	public static final int spanCount = 0x7f01001d;
	/** 逆向排列列表 */
	public static final int reverseLayout = 0x7f01001e;
	/** 从底部进列表 */
	public static final int stackFromEnd = 0x7f01001f;
}
