/*
 * Centred compound button inflated from button_imagetext_layout; its iv image and tv text change
 * through the setters.
 */
package com.dravotor.property.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotor.property.manager.R;

/**
 * 图片加文字的按钮
 */
public class ImageBt extends LinearLayout {

	private final ImageView iv;
	private final TextView tv;

	public ImageBt(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.button_imagetext_layout, this, true);
		setGravity(Gravity.CENTER);
		// Clickable so that the whole group takes taps and shows its pressed state as one button.
		setClickable(true);
		iv = (ImageView) findViewById(R.id.iv);
		tv = (TextView) findViewById(R.id.tv);
	}

	public void setImageResource(int resId) {
		iv.setImageResource(resId);
	}

	public void setTextViewText(String text) {
		tv.setText(text);
	}

	/**
	 * @param colorResId 颜色资源id
	 */
	public void setTextViewColor(int colorResId) {
		// Takes a color resource id, not a color value, and resolves it through this view's
		// resources before applying it.
		tv.setTextColor(getResources().getColor(colorResId));
	}
}
