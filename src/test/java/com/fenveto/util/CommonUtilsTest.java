/*
 * Pins down which strings isMobileNumber accepts: eleven digits starting with 1, with an optional
 * 86 or +86 prefix. Ten or twelve digits, a leading 2, a letter and a second digit of 0 are all
 * rejected.
 */
package com.fenveto.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenbetra.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CommonUtilsTest {
	@Test
	public void mobileNumberIsElevenDigitsFromOneWithOptionalCountryPrefix() {
		assertTrue(CommonUtils.isMobileNumber("13812345678"));
		assertTrue(CommonUtils.isMobileNumber("8613812345678"));
		assertTrue(CommonUtils.isMobileNumber("+8613812345678"));
		// This number starts with 1 and still fails, so the second digit is also limited.
		assertFalse(CommonUtils.isMobileNumber("10812345678"));
		assertFalse(CommonUtils.isMobileNumber("1381234567"));
		assertFalse(CommonUtils.isMobileNumber("138123456789"));
		assertFalse(CommonUtils.isMobileNumber("23812345678"));
		assertFalse(CommonUtils.isMobileNumber("1381234567a"));
	}
}
