/*
 * Puts toasts and screen starts in one place, so the extra keys passed between screens stay in one
 * place too. showSimpleBack writes the BUNDLE_KEY_PAGE and BUNDLE_KEY_ARGS extras that
 * SimpleBackActivity reads. The detail and worker-selection screens also get their arguments under
 * BUNDLE_KEY_ARGS. The for-result helpers need an Activity, because only an activity receives
 * onActivityResult.
 */
package com.dravotor.property.manager.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dravotor.property.manager.bean.SimpleBackPage;
import com.dravotor.property.manager.ui.EventDetailActivity;
import com.dravotor.property.manager.ui.LoginActivity;
import com.dravotor.property.manager.ui.MainActivity;
import com.dravotor.property.manager.ui.ProfileActivity;
import com.dravotor.property.manager.ui.SelectWorkeActivity;
import com.dravotor.property.manager.ui.SimpleBackActivity;

/**
 * 界面跳转与提示
 */
public class UIHelper {

	/** 页面参数 **/
	public final static String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
	/** SimpleBackActivity 显示的页面 **/
	public final static String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";

	public static void ToastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLoginActivity(Context context) {
		// Starts login without clearing the back stack; callers that must not be returned to
		// finish themselves, as MainActivity and SimpleBackActivity do.
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	public static void showMainActivity(Context context, int index) {
		context.startActivity(new Intent(context, MainActivity.class));
	}

	public static void showSimpleBack(Context context, SimpleBackPage page, Bundle args) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// The page travels as its int value, which SimpleBackActivity maps back to the page with
		// getPageByValue.
		intent.putExtra(BUNDLE_KEY_PAGE, page.getValue());
		intent.putExtra(BUNDLE_KEY_ARGS, args);
		context.startActivity(intent);
	}

	public static void showEventDetailActivityForResult(Activity activity, int requestCode, Bundle args) {
		showForResult(activity, EventDetailActivity.class, requestCode, args);
	}

	public static void showSelectWorkeActivityForResult(Activity activity, int requestCode, Bundle args) {
		showForResult(activity, SelectWorkeActivity.class, requestCode, args);
	}

	public static void showProfileActivity(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, ProfileActivity.class), requestCode);
	}

	private static void showForResult(Activity activity, Class<?> cls, int requestCode, Bundle args) {
		Intent intent = new Intent(activity, cls);
		intent.putExtra(BUNDLE_KEY_ARGS, args);
		// The request code comes back in the caller's onActivityResult, where SimpleBackActivity
		// matches REQUEST_CODE_EVENT_DETAILS.
		activity.startActivityForResult(intent, requestCode);
	}
}
