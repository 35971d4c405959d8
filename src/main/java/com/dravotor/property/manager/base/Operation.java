/*
 * Starts another activity from the wrapped one by explicit class, with no extras or flags.
 */
package com.dravotor.property.manager.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 界面跳转操作
 */
public class Operation {

	private final Activity mActivity;

	public Operation(Activity activity) {
		mActivity = activity;
	}

	public void forward(Class<? extends Activity> activityClass) {
		mActivity.startActivity(new Intent(mActivity, activityClass));
	}
}
