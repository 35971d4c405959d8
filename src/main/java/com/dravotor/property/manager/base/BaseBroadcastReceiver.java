/*
 * Receiver base that gives each subclass a TAG equal to its own simple class name.
 */
package com.dravotor.property.manager.base;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    protected final String TAG = getClass().getSimpleName();
}
