/*
 * Abstract tabbed fragment that inflates a layout with a tab strip and a ViewPager. In
 * onViewCreated it builds a ViewPageFragmentAdapter on the child fragment manager, then calls
 * onSetupTabAdapter, initView and initData in that order. Using the child manager keeps the page
 * fragments owned by this fragment.
 */
package com.dravotor.property.manager.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.widget.PagerSlidingTabStrip;

/**
 * 带标签栏的ViewPager Fragment基类, 各页面放在子FragmentManager中
 */
public abstract class BaseViewPagerFragment extends BaseFragment implements View.OnClickListener {

	protected PagerSlidingTabStrip mTabStrip;
	protected ViewPager mViewPager;
	protected ViewPageFragmentAdapter mTabsAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_viewpage_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
		mViewPager = (ViewPager) view.findViewById(R.id.pager);
		// The adapter attaches itself to the pager and the strip in its constructor, so tabs added
		// in onSetupTabAdapter appear straight away.
		mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
		onSetupTabAdapter(mTabsAdapter);
		initView(view);
		initData();
	}

	protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);

	public abstract void initView(View view);

	public abstract void initData();
}
