/*
 * Stand-in for the update SDK (not served by any registry): the check finds no newer version, so
 * nothing is offered.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	/**
	 * Empty here, unlike the real agent, which checks for updates.
	 */
	public static void update(Context context) {
	}
}
