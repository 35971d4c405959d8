/*
 * Formats millisecond timestamps either as patterned dates or as relative Chinese phrases, using
 * the default locale and time zone.
 */
package com.dravotor.property.manager.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具
 */
public class ToolDateTime {

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	public static String formatDateTime(long milliseconds, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(milliseconds));
	}

	/**
	 * 友好时间: 刚刚, N分钟前, N小时前, N天前, 超过30天为日期
	 */
	public static String formatFriendly(long milliseconds) {
		// Each unit is floored: 90 minutes ago is 5,400,000 ms, which divided by 3,600,000 gives
		// 1小时前. A future time makes diff negative and returns 刚刚.
		long diff = System.currentTimeMillis() - milliseconds;
		if (diff < MINUTE) {
			return "刚刚";
		} else if (diff < HOUR) {
			return diff / MINUTE + "分钟前";
		} else if (diff < DAY) {
			return diff / HOUR + "小时前";
		} else if (diff < 30 * DAY) {
			return diff / DAY + "天前";
		}
		return formatDateTime(milliseconds, "yyyy-MM-dd");
	}
}
