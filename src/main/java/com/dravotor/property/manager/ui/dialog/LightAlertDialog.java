/*
 * Creates AlertDialogs and builders that use the light Holo theme on API 14 (Ice Cream Sandwich)
 * or later, and the default theme on older versions. Both constructors are private, so the static
 * create methods are the only way to get an instance. Each one checks Build.VERSION.SDK_INT at
 * call time to pick the constructor.
 */
package com.dravotor.property.manager.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

/**
 * 兼容性处理的AlertDialog
 */
public class LightAlertDialog extends AlertDialog {

	/**
	 * Returns a dialog that has not been shown yet; the caller still needs to configure it and
	 * call show().
	 */
	public static AlertDialog create(Context c) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return new LightAlertDialog(c, THEME_HOLO_LIGHT);
		} else {
			return new LightAlertDialog(c);
		}
	}
    private LightAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	private LightAlertDialog(Context context) {
		super(context);
	}

    public static class Builder extends AlertDialog.Builder {
        /**
         * Applies the same version check as the outer create, but for AlertDialog.Builder, so
         * built dialogs get the same theme.
         */
        public static LightAlertDialog.Builder create(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return new LightAlertDialog.Builder(context, THEME_HOLO_LIGHT);
            } else {
                return new LightAlertDialog.Builder(context);
            }
        }
        private Builder(Context context) {
            super(context);
        }

        private Builder(Context context, int theme) {
            super(context, theme);
        }
    }
}
