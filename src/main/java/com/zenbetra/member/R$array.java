/*
 * Holds the ids of four array resources, from 0x7f050000 (remind) to 0x7f050003 (weekhead),
 * numbered in name order.
 */
package com.zenbetra.member;

public final class R$array {
	public static final int remind = 0x7f050000;
	public static final int select_sort = 0x7f050001;
	public static final int select_sort_value = 0x7f050002;
	public static final int weekhead = 0x7f050003;
}
