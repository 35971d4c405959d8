/*
 * A confirmation dialog with a message and two buttons: the left one always dismisses, and the
 * right one runs whatever listener the caller sets. Every constructor calls init, which inflates
 * dialog_notify and finds its text views, so setTextViewNotify and setRightOnClickListener work
 * right after construction. On tablets, onCreate narrows the window to 360dp when the screen is
 * wider. The static helpers either forward to a DialogControl context or act on a NotifyDialog
 * that may be null.
 */
package com.dravotor.property.manager.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.util.TDevice;

/**
 * 确认提示对话框
 */
public class NotifyDialog extends Dialog {
	private TextView textViewNotify;
	private TextView textViewResultLeft;
	private TextView textViewResultRight;
	private TextView textViewTitle;


	private void init(Context context) {
		// Because the dialog is not cancelable, outside touches do nothing; only a button or the
		// back key closes it.
		setCancelable(false);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_notify, null);
		textViewNotify = (TextView) contentView.findViewById(R.id.textViewNotify);
		textViewResultLeft = (TextView) contentView.findViewById(R.id.textViewResultLeft);
		textViewResultRight = (TextView) contentView.findViewById(R.id.textViewResultRight);
		textViewTitle = (TextView) contentView.findViewById(R.id.textViewTitle);
		setContentView(contentView);
		//取消按钮
		textViewResultLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NotifyDialog.this.dismiss();
			}
		});
	}

	public NotifyDialog(Context context) {
		super(context);
		init(context);
	}

	public NotifyDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected NotifyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	
	@Override
	public void onBackPressed() {
		// With setCancelable(false), super.onBackPressed does not cancel, so the explicit dismiss
		// is what lets the back key close the dialog.
		super.onBackPressed();
		this.dismiss();
	}

	/**
	 * Controls the context's wait dialog, not a NotifyDialog, and does nothing if the context is
	 * not a DialogControl.
	 */
	public static void hide(Context context) {
		if (!(context instanceof DialogControl)) {
			return;
		}
		((DialogControl) context).hideWaitDialog();
	}
	

	/**
	 * Returns true when the dialog is null and nothing was done, and false after hiding.
	 * Dialog.hide keeps the dialog so it can be shown again, unlike dismiss.
	 */
	public static boolean hide(NotifyDialog dialog) {
		boolean result = true;
		if (dialog != null) {
			result = false;
			dialog.hide();
		}
		return result;
	}


	public static boolean dismiss(NotifyDialog dialog) {
		boolean result = true;
		if (dialog != null) {
			result = false;
			dialog.dismiss();
		}
		return result;
	}

	/**
	 * Shows the context's default wait dialog, not this dialog, and only when the context
	 * implements DialogControl.
	 */
	public static void show(Context context) {
		if (context instanceof DialogControl) {
			((DialogControl) context).showWaitDialog();
		}
	}

	/**
	 * Uses the same return convention as hide and dismiss: true means the dialog was null.
	 */
	public static boolean show(NotifyDialog dialog) {
		boolean result = true;
		if (dialog != null) {
			dialog.show();
			result = false;
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        //平板延宽
        if (TDevice.isTablet()) {
            // For example, if dpToPixel(360) gives 720 on a 1280-pixel-wide screen, the window is
            // set to 720 wide. On a 600-pixel screen the width is left unchanged.
            int width = (int) TDevice.dpToPixel(360);
            if (width < TDevice.getScreenWidth()) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = width;
                getWindow().setAttributes(lp);
            }
        }
	}


    public void setTextViewNotify(String text) {
        textViewNotify.setText(text);
    }

    /**
     * This replaces any earlier listener. The listener has to dismiss the dialog itself, as
     * SelectWorkeActivity's listeners do.
     */
    public void setRightOnClickListener(View.OnClickListener listener) {
        textViewResultRight.setOnClickListener(listener);
    }
}
