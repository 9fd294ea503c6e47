/*
 * Holds the ids of style and theme resources under the 0x7f0b prefix, numbered 0x0000 to 0x000b in
 * name order. Names starting with an uppercase letter, from AppBaseTheme to Theme_mydialog, come
 * before the lowercase ones.
 */
package com.zenbetra.member;

public final class R$style {
	public static final int AppBaseTheme = 0x7f0b0000;

	public static final int AppTheme = 0x7f0b0001;
	public static final int Bubble_TextAppearance_Dark = 0x7f0b0002;
	public static final int Bubble_TextAppearance_Light = 0x7f0b0003;
	public static final int ClusterIcon_TextAppearance = 0x7f0b0004;
	public static final int PopupDownAnimation = 0x7f0b0005;
	public static final int PopupUpAnimation = 0x7f0b0006;
	public static final int SmallRatingBar = 0x7f0b0007;

	/** 对话框主题 */
	public static final int Theme_mydialog = 0x7f0b0008;
	public static final int custom_dialog = 0x7f0b0009;
	/**
	 * This style loading_dialog (0x0a) is a separate resource from the layout loading_dialog in
	 * R$layout.
	 */
	public static final int loading_dialog = 0x7f0b000a;
	public static final int session_confirm_btn = 0x7f0b000b;
}
