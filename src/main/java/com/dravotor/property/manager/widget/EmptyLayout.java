/*
 * Placeholder view for a list that shows one of four states set through setErrorType: a spinner
 * while loading, an image and a message on network error or no data, or nothing at all. Taps reach
 * the listener set with setOnLayoutClickListener only in the error and no-data states, so tapping
 * while loading never starts a second load. The view inflates view_error_layout into itself and is
 * its own click listener.
 */
package com.dravotor.property.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravotor.property.manager.R;

/**
 * 列表的加载中、网络错误、无数据状态; 点击网络错误或无数据时重新加载
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

	public static final int NETWORK_ERROR = 1;
	public static final int NETWORK_LOADING = 2;
	public static final int NODATA = 3;
	public static final int HIDE_LAYOUT = 4;

	private final ImageView img;
	private final TextView tv;
	private final ProgressBar animProgress;
	/**
	 * Starts at 0, which matches none of the constants, so taps are ignored until a state is set.
	 */
	private int mErrorState;
	private OnClickListener listener;

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_error_layout, this, true);
		img = (ImageView) findViewById(R.id.img_error_layout);
		tv = (TextView) findViewById(R.id.tv_error_layout);
		animProgress = (ProgressBar) findViewById(R.id.animProgress);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if ((mErrorState == NETWORK_ERROR || mErrorState == NODATA) && listener != null) {
			listener.onClick(v);
		}
	}

	public void setOnLayoutClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	public void setErrorType(int type) {
		mErrorState = type;
		setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
		animProgress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
		// The image is hidden only while loading, when the spinner shows in its place.
		img.setVisibility(type == NETWORK_LOADING ? GONE : VISIBLE);
		// Only the network error state sets its own image and text; NODATA keeps whatever
		// setErrorImag and setErrorMessage last set, and HIDE_LAYOUT changes no content.
		if (type == NETWORK_ERROR) {
			img.setImageResource(R.drawable.page_icon_network);
			tv.setText(R.string.error_view_network_error_click_to_refresh);
		} else if (type == NETWORK_LOADING) {
			tv.setText(R.string.error_view_loading);
		}
	}

	public void setErrorImag(int imgResource) {
		img.setImageResource(imgResource);
	}

	public void setErrorMessage(String msg) {
		tv.setText(msg);
	}
}
