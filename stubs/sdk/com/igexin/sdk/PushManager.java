/*
 * Stand-in for the push SDK's PushManager (the real SDK is not served by any registry). It keeps
 * only what the app calls: initialize gives this install a client id, and the push switch keeps
 * its state. No push messages are delivered.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

	private static final PushManager INSTANCE = new PushManager();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("push_stub", Context.MODE_PRIVATE);
	}

	/**
	 * Only stores a random client id here; the real SDK also starts its push service, and this one
	 * delivers nothing.
	 */
	public void initialize(Context context) {
		if (getClientid(context).length() == 0) {
			prefs(context).edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).commit();
		}
	}

	/** Empty until initialize has run on this install. */
	public String getClientid(Context context) {
		return prefs(context).getString("clientid", "");
	}

	public boolean isPushTurnedOn(Context context) {
		return prefs(context).getBoolean("on", false);
	}

	public void turnOnPush(Context context) {
		prefs(context).edit().putBoolean("on", true).commit();
	}

	public void turnOffPush(Context context) {
		prefs(context).edit().putBoolean("on", false).commit();
	}
}
