/*
 * Pager adapter whose pages are defined by a list of entries, each holding a title, a fragment
 * class and arguments. addTab appends an entry and refreshes both the pager and the tab strip.
 * getItem creates the fragment for an entry when the pager needs it, and getPageTitle supplies the
 * strip's labels. As a FragmentStatePagerAdapter, it may destroy pages that leave the pager,
 * saving their state, and recreate them later through getItem.
 */
package com.dravotor.property.manager.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dravotor.property.manager.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * ViewPager的页面Adapter, 每个页面带一个标签标题
 */
public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {

	private final PagerSlidingTabStrip mPagerStrip;
	private final ArrayList<ViewPageInfo> mTabs = new ArrayList<ViewPageInfo>();

	public ViewPageFragmentAdapter(FragmentManager fm, PagerSlidingTabStrip pagerStrip, ViewPager pager) {
		super(fm);
		mPagerStrip = pagerStrip;
		// Binding happens in the constructor, so the pager and the strip must already exist when
		// the adapter is built.
		pager.setAdapter(this);
		pagerStrip.setViewPager(pager);
	}

	public void addTab(String title, String tag, Class<?> clss, Bundle args) {
		mTabs.add(new ViewPageInfo(title, clss, args));
		notifyDataSetChanged();
		mPagerStrip.notifyDataSetChanged();
	}

	/**
	 * 更新标签文字, 文字可含html标记
	 */
	public void updateTabText(int index, String text) {
		mTabs.get(index).title = text;
		mPagerStrip.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		ViewPageInfo info = mTabs.get(position);
		// Fragment.instantiate needs the class's public no-argument constructor. The same Bundle
		// object is handed to every fragment created for this tab.
		Fragment fragment = Fragment.instantiate(mPagerStrip.getContext(), info.clss.getName());
		fragment.setArguments(info.args);
		return fragment;
	}

	/**
	 * Each page is added in a transaction of its own: within one transaction this support library makes
	 * the last page active first, and the pages' order in the FragmentManager would not follow the tabs'.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object fragment = super.instantiateItem(container, position);
		finishUpdate(container);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTabs.get(position).title;
	}

	static class ViewPageInfo {
		/**
		 * Not final, so updateTabText can change it after the tab is added.
		 */
		String title;
		final Class<?> clss;
		final Bundle args;

		ViewPageInfo(String title, Class<?> clss, Bundle args) {
			this.title = title;
			this.clss = clss;
			this.args = args;
		}
	}
}
