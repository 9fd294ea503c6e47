/*
 * Maps each animation resource name to the int id that resource lookups such as
 * AnimationUtils.loadAnimation take. All ten ids share the 0x7f04 prefix, and their last digits
 * run 0x0000 to 0x0009 in name order, from loading_animation to slide_right_out.
 */
package com.zenbetra.member;

public final class R$anim {
	public static final int loading_animation = 0x7f040000;
	public static final int nofade = 0x7f040001;
	public static final int popup_down_enter = 0x7f040002;
	public static final int popup_down_exit = 0x7f040003;
	public static final int popup_up_enter = 0x7f040004;
	public static final int popup_up_exit = 0x7f040005;
	public static final int slide_left_in = 0x7f040006;
	public static final int slide_left_out = 0x7f040007;
	public static final int slide_right_in = 0x7f040008;
	public static final int slide_right_out = 0x7f040009;
}
