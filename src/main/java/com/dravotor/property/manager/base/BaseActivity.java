/*
 * Abstract activity that takes its subclasses through a fixed start-up order. The layout from
 * bindLayout() is inflated and set, Butter Knife binds the fields, an Operation for navigation is
 * created, then initView receives the root view and doBusiness runs. onResume and onDestroy
 * forward to resume() and destroy(). It also manages the optional title-bar views and one reusable
 * wait dialog, and implements DialogControl so that fragments can show that dialog.
 */
package com.dravotor.property.manager.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.ui.dialog.DialogControl;
import com.dravotor.property.manager.ui.dialog.WaitDialog;

/**
 * Activity基类: 加载bindLayout()的布局并绑定视图, 然后依次调用initView和doBusiness; 提供标题栏与等待对话框
 */
public abstract class BaseActivity extends FragmentActivity implements IBaseActivity, DialogControl {

	/**
	 * Simple name of the runtime subclass, not of BaseActivity.
	 */
	protected final String TAG = getClass().getSimpleName();

	/** 标题栏视图, 由BaseActivity$$ViewBinder绑定, 布局中没有时为null **/
	View mTitleBack;
	TextView mTitleText;
	View mTitleMore;

	private WaitDialog mWaitDialog;
	private Operation mOperation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View root = LayoutInflater.from(this).inflate(bindLayout(), null);
		// The content view must be set before ButterKnife.bind, which finds views in the
		// activity's window.
		setContentView(root);
		ButterKnife.bind(this);
		// Created before initView, so subclasses can call getOperation from both initView and
		// doBusiness.
		mOperation = new Operation(this);
		initView(root);
		doBusiness(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resume();
	}

	@Override
	protected void onDestroy() {
		// Subclass clean-up runs before the framework tears the activity down.
		destroy();
		super.onDestroy();
	}

	public AppContext getMyApplication() {
		return (AppContext) getApplication();
	}

	public Activity getActivity() {
		return this;
	}

	public Operation getOperation() {
		return mOperation;
	}

	public void setTitleBarText(String text) {
		if (mTitleText != null) {
			mTitleText.setText(text);
		}
	}

	/**
	 * 返回按钮的点击事件, 为null时隐藏返回按钮
	 */
	public void setBackClickListener(View.OnClickListener listener) {
		if (mTitleBack != null) {
			mTitleBack.setVisibility(listener == null ? View.GONE : View.VISIBLE);
			mTitleBack.setOnClickListener(listener);
		}
	}

	/**
	 * 显示个人中心按钮并设置其点击事件
	 */
	public void setProfileClickListener(View.OnClickListener listener) {
		if (mTitleMore != null) {
			mTitleMore.setVisibility(View.VISIBLE);
			mTitleMore.setOnClickListener(listener);
		}
	}

	@Override
	public WaitDialog showWaitDialog() {
		return showWaitDialog("加载中...");
	}

	@Override
	public WaitDialog showWaitDialog(int resid) {
		return showWaitDialog(getString(resid));
	}

	@Override
	public WaitDialog showWaitDialog(String message) {
		// One dialog per activity, created lazily; later calls only replace its message and show
		// it again.
		if (mWaitDialog == null) {
			mWaitDialog = new WaitDialog(this);
		}
		mWaitDialog.setMessage(message);
		mWaitDialog.show();
		return mWaitDialog;
	}

	@Override
	public void hideWaitDialog() {
		// Does nothing when no dialog was ever created or it is already hidden.
		if (mWaitDialog != null && mWaitDialog.isShowing()) {
			mWaitDialog.dismiss();
		}
	}
}
