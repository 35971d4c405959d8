/*
 * Lets a context show a wait dialog, with a default, string or resource message, and hide it.
 */
package com.dravotor.property.manager.ui.dialog;

public interface DialogControl {
	public WaitDialog showWaitDialog();

	public WaitDialog showWaitDialog(String message);

	public WaitDialog showWaitDialog(int resid);

	public void hideWaitDialog();
}
