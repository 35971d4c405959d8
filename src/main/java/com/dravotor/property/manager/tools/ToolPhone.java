/*
 * Opens the system dialler with the number already filled in but not yet called; ACTION_DIAL
 * leaves the user to press call and needs no call permission.
 */
package com.dravotor.property.manager.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具
 */
public class ToolPhone {

	/**
	 * 打开拨号界面并填入号码
	 */
	public static void toCallPhoneActivity(Context context, String phoneNumber) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
	}
}
