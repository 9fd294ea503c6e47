/*
 * Matches '1', '861' or '+861' followed by exactly ten digits, so '13812345678' passes.
 */
package com.fenveto.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {
	public static boolean isChinaMobile(String number) {
		String regex = "(^(1)|^(861)|^(\\+861))\\d{10}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(number);
		return m.matches();
	}
}
