/*
 * Gives the ids of the color resources, under the 0x7f06 prefix and numbered 0x0000 to 0x0012 in
 * name order. Each number is a key to pass to a resource lookup, not an ARGB color, so it must not
 * be handed straight to a method that expects a color value.
 */
package com.zenbetra.member;

public final class R$color {
	public static final int current_day = 0x7f060000;
	public static final int default_ev_border_color = 0x7f060001;
	public static final int default_ev_password_color = 0x7f060002;
	public static final int dialog_bg = 0x7f060003;
	public static final int font_color_333 = 0x7f060004;
	public static final int font_color_666 = 0x7f060005;
	public static final int font_color_999 = 0x7f060006;
	public static final int font_color_blue = 0x7f060007;
	public static final int font_color_edit_hint = 0x7f060008;
	public static final int font_color_red = 0x7f060009;
	public static final int font_color_white = 0x7f06000a;
	public static final int login_btn_gray = 0x7f06000b;
	public static final int main_hint_color = 0x7f06000c;
	public static final int main_txt_color = 0x7f06000d;
	/** 正常日期颜色 */
	public static final int normal_day = 0x7f06000e;
	/** 选中日期背景颜色 */
	public static final int selected_day_background = 0x7f06000f;
	/** 选中日期文字颜色 */
	public static final int selected_day_text = 0x7f060010;
	/**
	 * This transparent is a color id and is unrelated to the drawable of the same name in
	 * R$drawable, which is 0x7f0200fc; which nested class a field is read from decides which
	 * resource it names.
	 */
	public static final int transparent = 0x7f060011;
	/** 周末颜色 */
	public static final int weekend_day = 0x7f060012;
}
