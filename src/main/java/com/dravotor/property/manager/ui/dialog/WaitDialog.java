/*
 * Modal progress dialog with a message that can be changed, built from the dialog_wait layout in
 * the dialog_waiting style. Touching outside it does not close it.
 */
package com.dravotor.property.manager.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dravotor.property.manager.R;

/**
 * 等待对话框: 进度圈加提示文字
 */
public class WaitDialog extends Dialog {

	private final TextView mMessage;

	public WaitDialog(Context context) {
		super(context, R.style.dialog_waiting);
		setContentView(R.layout.dialog_wait);
		setCanceledOnTouchOutside(false);
		mMessage = (TextView) findViewById(R.id.waiting_tv);
	}

	public void setMessage(String message) {
		mMessage.setText(message);
	}
}
