/*
 * Fragment base whose wait-dialog methods go through the host activity: showing works only when
 * the host implements DialogControl, and hiding calls NotifyDialog.hide.
 */
package com.dravotor.property.manager.base;

import android.support.v4.app.Fragment;

import com.dravotor.property.manager.ui.dialog.DialogControl;
import com.dravotor.property.manager.ui.dialog.NotifyDialog;
import com.dravotor.property.manager.ui.dialog.WaitDialog;

/**
 * Fragment基类: 等待对话框由宿主Activity(DialogControl)显示
 */
public class BaseFragment extends Fragment {

	public WaitDialog showWaitDialog(String message) {
		// Returns null when the host is not a DialogControl, or when the fragment is detached and
		// getActivity() is null.
		if (getActivity() instanceof DialogControl) {
			return ((DialogControl) getActivity()).showWaitDialog(message);
		}
		return null;
	}

	public void hideWaitDialog() {
		NotifyDialog.hide(getActivity());
	}
}
