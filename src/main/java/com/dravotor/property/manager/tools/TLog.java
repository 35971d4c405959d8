/*
 * Debug-level logging, switched off everywhere by setting the public DEBUG flag to false.
 */
package com.dravotor.property.manager.tools;

import android.util.Log;

/**
 * 日志工具
 */
public class TLog {

	public static boolean DEBUG = true;

	public static void log(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}
}
