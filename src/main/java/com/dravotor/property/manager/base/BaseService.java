/*
 * Service base that gives each subclass a TAG equal to its own simple class name.
 */
package com.dravotor.property.manager.base;

import android.app.Service;

public abstract class BaseService extends Service {

    protected final String TAG = getClass().getSimpleName();
}
