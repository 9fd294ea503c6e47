package com.fenveto.util;

/**
 * 数据辅助类。CoachReserveActivity only creates one and calls nothing on it.
 */
public class DataHelper {
}
