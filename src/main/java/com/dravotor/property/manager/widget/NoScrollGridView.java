/*
 * GridView that lays out all its rows at full height instead of scrolling, so it can sit inside a
 * scrolling parent.
 */
package com.dravotor.property.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView: 测量为全部内容的高度, 可放在滚动的父视图中
 */
public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting MAX_VALUE right by two keeps the size inside the bits a MeasureSpec can hold,
		// and AT_MOST lets the grid take as much height as its rows need.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
