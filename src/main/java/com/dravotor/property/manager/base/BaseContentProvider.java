/*
 * Provider base that gives each subclass a TAG equal to its own simple class name.
 */
package com.dravotor.property.manager.base;

import android.content.ContentProvider;

/**
 * BaseContentProvider
 */
public abstract class BaseContentProvider extends ContentProvider {

    protected final String TAG = getClass().getSimpleName();
}
