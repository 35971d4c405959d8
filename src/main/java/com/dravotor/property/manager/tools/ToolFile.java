/*
 * Reads a whole text file out of the app's assets through ToolString.convertStreamToString, and
 * returns null instead of throwing when opening or reading the asset fails.
 */
package com.dravotor.property.manager.tools;

import android.content.Context;

/**
 * 文件工具
 */
public class ToolFile {

	/**
	 * 读取assets中的文本文件, 失败时返回null
	 */
	public static String readAssetsValue(Context context, String fileName) {
		try {
			return ToolString.convertStreamToString(context.getAssets().open(fileName));
		} catch (Exception e) {
			TLog.log("ToolFile", "读取assets失败：" + e.getMessage());
			return null;
		}
	}
}
