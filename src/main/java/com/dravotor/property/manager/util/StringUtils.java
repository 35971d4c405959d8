/*
 * Blank check used for input validation: null and text made only of whitespace both count as
 * empty.
 */
package com.dravotor.property.manager.util;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * null、空串或只含空白时为true
	 */
	public static boolean isEmpty(String input) {
		return input == null || input.trim().length() == 0;
	}
}
