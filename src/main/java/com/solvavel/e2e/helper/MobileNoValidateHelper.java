package com.solvavel.e2e.helper;

/**
 * Checks a typed mobile number. DataValidateHelper treats a true result as a bad number.
 */
public class MobileNoValidateHelper {

	/**
	 * True when the value is not made of exactly the given number of digits.
	 */
	public static boolean validateMobilleNo(String value, int length) {
		return value == null || !value.matches("[0-9]{" + length + "}");
	}
}
