/*
 * String helpers that treat null, blank and the literal "null" as empty, plus number formatters
 * that return an empty string for null and otherwise apply one DecimalFormat pattern, built fresh
 * on each call.
 */
package jalsania.webservice._old_services.util;

import java.text.DecimalFormat;

public class StringUtil {
	public static final String NULL_STRING = "null";
	public static final String COMMA_NUM_PATTERN = "#,###";
	public static final String NORMAL_NUM_PATTERN = "####";
	public static final String HOURS_PATTERN = "#,###";
	public static final String MINS_PATTERN = "0.#";
	
	public static final String ERROR = "Error";
	public static final String EMPTY_STRING = ""; 
	
	public static boolean isNullOrEmpty(String string) {
		// After trimToEmpty, null, whitespace-only text and "null" all come out as empty, so each
		// counts as null-or-empty.
		string = trimToEmpty(string);
		return string == null || string.equals(EMPTY_STRING);
	}
	
	public static boolean isNotNullOrEmpty(String string) {
		return !isNullOrEmpty(string);
	}

	public static String trimToEmpty(String string) {
		// Only the exact text "null" is mapped to empty; " null " trims to "null" and is returned
		// as is.
		if (string == null || NULL_STRING.equals(string)) {
			return EMPTY_STRING;
		}
		return string.trim();
	}
	
	public static String formatNumberWithComma(Number num) {
		if (num == null) {
			return EMPTY_STRING;
		}else {
			// "#,###" groups thousands and drops fractions with half-even rounding: 1234567 gives
			// "1,234,567", 2.5 gives "2".
			return new DecimalFormat(COMMA_NUM_PATTERN).format(num);
		}
	}
	
	public static String formatNumberWithoutComma(Number num) {
		if (num == null) {
			return EMPTY_STRING;
		}else {
			// "####" has no grouping, so 1234567 gives "1234567".
			return new DecimalFormat(NORMAL_NUM_PATTERN).format(num);
		}
	}
	
	public static String formatNumberAsHours(Number num) {
		if (num == null) {
			return EMPTY_STRING;
		}else {
			// Uses the same pattern as the comma formatter, so 1500 gives "1,500".
			return new DecimalFormat(HOURS_PATTERN).format(num);
		}
	}
	
	public static String formatNumberAsMins(Number num) {
		if (num == null) {
			return EMPTY_STRING;
		}else {
			// "0.#" keeps at most one decimal and at least one integer digit: 12.34 gives "12.3",
			// 5.0 gives "5".
			return new DecimalFormat(MINS_PATTERN).format(num);
		}
	}
}
