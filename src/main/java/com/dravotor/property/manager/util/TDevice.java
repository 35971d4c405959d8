/*
 * Reads the network state, screen size class, density and screen width, always through the
 * AppContext instance rather than a Context passed in.
 */
package com.dravotor.property.manager.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravotor.property.manager.AppContext;

/**
 * 设备信息工具
 */
public class TDevice {

	public static boolean hasInternet() {
		ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline; a network that is still
		// connecting already counts as online.
		return info != null && info.isConnectedOrConnecting();
	}

	public static boolean isTablet() {
		int size = AppContext.getInstance().getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		// The mask keeps just the size bits of screenLayout, and the large and extra-large size
		// classes count as tablets.
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static float dpToPixel(float dp) {
		// Example: 10 dp on a screen of density 2.0 gives 20.0 pixels; the result is not rounded.
		return dp * AppContext.getInstance().getResources().getDisplayMetrics().density;
	}

	public static int getScreenWidth() {
		return AppContext.getInstance().getResources().getDisplayMetrics().widthPixels;
	}
}
