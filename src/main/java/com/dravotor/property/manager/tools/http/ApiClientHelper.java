/*
 * Joins the app version name and code, the Android release, the device model and the app id into
 * one slash-separated User-Agent string, always in that order.
 */
package com.dravotor.property.manager.tools.http;

import android.os.Build;

import com.dravotor.property.manager.AppContext;

public class ApiClientHelper {

	public static String getUserAgent(AppContext appContext) {
		StringBuilder ua = new StringBuilder("OSChina.NET");
		ua.append('/' + appContext.getPackageInfo().versionName + '_'
				+ appContext.getPackageInfo().versionCode);// app版本信息
		ua.append("/Android");// 手机系统平台
		ua.append("/" + Build.VERSION.RELEASE);// 手机系统版本
		ua.append("/" + Build.MODEL); // 手机型号
		ua.append("/" + appContext.getAppId());// 客户端唯一标识
		return ua.toString();
	}
}
