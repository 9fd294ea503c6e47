/*
 * Holds the one integer resource id, 0x7f090000, which is a key for a resource lookup rather than
 * the length value itself.
 */
package com.zenbetra.member;

public final class R$integer {
	/** 默认密码长度 */
	public static final int default_ev_password_length = 0x7f090000;
}
