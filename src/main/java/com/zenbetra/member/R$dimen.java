/*
 * Lists the ids of dimension resources under the 0x7f08 prefix, numbered 0x0000 through 0x0021 in
 * name order from activity_horizontal_margin to vip_txt. Each number is an id to resolve through
 * the resources, not a size in pixels or dp.
 */
package com.zenbetra.member;

/**
 * Holds only int ids; the dimension values live in the packaged resource table and are read by a
 * lookup with one of these ids, such as Resources.getDimensionPixelSize.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin = 0x7f080000;
	public static final int activity_vertical_margin = 0x7f080001;
	/**
	 * 日历的年月日高度
	 */
	public static final int calendar_day_height = 0x7f080002;
	/**
	 * 日历的高度
	 */
	public static final int calendar_height = 0x7f080003;
	public static final int custom_ev_border_radius = 0x7f080004;
	public static final int custom_ev_border_width = 0x7f080005;
	public static final int custom_ev_password_width = 0x7f080006;
	public static final int default_ev_border_radius = 0x7f080007;
	public static final int default_ev_border_width = 0x7f080008;
	public static final int default_ev_password_radius = 0x7f080009;
	public static final int default_ev_password_width = 0x7f08000a;
	/**
	 * Values follow the string order of the names, so font_size_100 (0x7f08000b) comes before
	 * font_size_18 (0x7f08000c); the numeric suffix tells nothing about where an id falls.
	 */
	public static final int font_size_100 = 0x7f08000b;
	public static final int font_size_18 = 0x7f08000c;
	public static final int font_size_22 = 0x7f08000d;
	public static final int font_size_24 = 0x7f08000e;
	public static final int font_size_26 = 0x7f08000f;
	public static final int font_size_28 = 0x7f080010;
	public static final int font_size_30 = 0x7f080011;
	public static final int font_size_31 = 0x7f080012;
	public static final int font_size_33 = 0x7f080013;
	public static final int font_size_36 = 0x7f080014;
	public static final int font_size_40 = 0x7f080015;
	public static final int font_size_48 = 0x7f080016;
	public static final int font_size_60 = 0x7f080017;
	public static final int font_size_80 = 0x7f080018;
	/**
	 * 月份高度
	 */
	public static final int header_month_height = 0x7f080019;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08001a;
	/**
	 * 农历
	 */
	public static final int lunar_text_size_day = 0x7f08001b;

	/**
	 * 选中日期圆圈半径
	 */
	public static final int selected_day_radius = 0x7f08001c;
	public static final int session_btn_bg_radius = 0x7f08001d;
	/**
	 * 日期尺寸
	 */
	public static final int text_size_day = 0x7f08001e;
	/**
	 * 周名尺寸
	 */
	public static final int text_size_day_name = 0x7f08001f;
	/**
	 * 月份尺寸
	 */
	public static final int text_size_month = 0x7f080020;
	public static final int vip_txt = 0x7f080021;
}
