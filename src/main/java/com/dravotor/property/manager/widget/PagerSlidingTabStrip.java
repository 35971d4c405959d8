/*
 * Tab bar for a ViewPager: one equal-width TextView per page, titled from the adapter's page title
 * parsed as html, and a tap jumps straight to that page. setViewPager must come before
 * notifyDataSetChanged, and the pager must already have its adapter by then. A page-change
 * listener keeps the highlight on the current page.
 */
package com.dravotor.property.manager.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏: 显示各页标题(可含html标记), 点击标签切换页面, 当前页标签高亮
 */
public class PagerSlidingTabStrip extends LinearLayout {

	private ViewPager mPager;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setViewPager(ViewPager pager) {
		mPager = pager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateSelection();
			}
		});
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		// All tabs are rebuilt from the adapter, so calling this again after the titles change
		// refreshes them.
		removeAllViews();
		for (int i = 0; i < mPager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(Html.fromHtml(String.valueOf(mPager.getAdapter().getPageTitle(i))));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// false switches pages without the scroll animation.
					mPager.setCurrentItem(position, false);
				}
			});
			// A width of 0 with weight 1 splits the strip evenly among the tabs.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		updateSelection();
	}

	private void updateSelection() {
		for (int i = 0; i < getChildCount(); i++) {
			// Every tab is recoloured, not only the old and the new one, so the highlight is also
			// right straight after a rebuild.
			boolean selected = i == mPager.getCurrentItem();
			((TextView) getChildAt(i)).setTextColor(selected ? Color.rgb(0x3f, 0x7f, 0xd9) : Color.DKGRAY);
			getChildAt(i).setSelected(selected);
		}
	}
}
