/*
 * Hosts one fragment page chosen from SimpleBackPage: the int in the intent's BUNDLE_KEY_PAGE
 * extra picks the fragment class, and the BUNDLE_KEY_ARGS bundle becomes its arguments.
 * UIHelper.showSimpleBack builds the matching intent. The screen passes list totals on to the
 * fragment when it implements OnTotalNumUpdatetListener, and routes results from the event detail
 * and profile screens.
 */
package com.dravotor.property.manager.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.SimpleBackPage;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.interfaces.OnTotalNumUpdatetListener;
import com.dravotor.property.manager.ui.viewpager.EventViewPagerFragment;
import com.dravotor.property.manager.util.UIHelper;

/**
 * 承载SimpleBackPage页面的Activity, 页面参数取自"BUNDLE_KEY_ARGS"
 */
public class SimpleBackActivity extends BaseActivity {

	/**
	 * The single fragment shown; the later callbacks check its type before calling into it.
	 */
	private Fragment mFragment;

	@Override
	public int bindLayout() {
		return R.layout.activity_simple_fragment;
	}

	@Override
	public void initView(View view) {
		setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// A missing extra reads as 0; when getPageByValue gives null the screen throws instead of
		// showing an empty container.
		SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(UIHelper.BUNDLE_KEY_PAGE, 0));
		if (page == null) {
			throw new IllegalArgumentException("you must provide a page info to display");
		}
		mFragment = Fragment.instantiate(this, page.getClz().getName(),
				getIntent().getBundleExtra(UIHelper.BUNDLE_KEY_ARGS));
		// commitAllowingStateLoss lets the commit go through even after the state was saved, at
		// the cost of losing the change if the activity is then restored.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment, TAG)
				.commitAllowingStateLoss();
	}

	@Override
	public void doBusiness(Context mContext) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {
	}

	/**
	 * 列表总数更新后通知页面, handleStatus即标签索引
	 */
	public void updateView(int handleStatus, int total) {
		// Fragments that do not implement the listener silently miss the update.
		if (mFragment instanceof OnTotalNumUpdatetListener) {
			((OnTotalNumUpdatetListener) mFragment).onDateUpdatetListener(handleStatus, total);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A finished detail moves that event to the handled list of the pager; the result intent
		// must carry the intent_bundle_event bundle with event_id, event_flow_status and
		// event_worker.
		if (requestCode == Constants.REQUEST_CODE_EVENT_DETAILS && resultCode == Constants.RESULT_CODE_OK && mFragment instanceof EventViewPagerFragment) {
			Bundle bundle = data.getBundleExtra("intent_bundle_event");
			((EventViewPagerFragment) mFragment).moveEventBeanToDone(bundle.getInt("event_id"),
					bundle.getInt("event_flow_status"), bundle.getString("event_worker"));
		} else if (requestCode == Constants.REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK) {
			UIHelper.showLoginActivity(this);
			finish();
		}
	}
}
