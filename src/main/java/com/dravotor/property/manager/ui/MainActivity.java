/*
 * Manager home screen: eight tiles each open the event list of one event type through
 * SimpleBackActivity, and a profile button opens ProfileActivity for a result. Every time the
 * screen resumes it asks DravotorApi for unread counts and writes them into the badge of the
 * matching tile, hiding badges at zero. A tile's position in TILE_IDS decides both the event type
 * it opens and which COUNT_IDS badge it pairs with, so the two arrays must keep the same order and
 * length. A RESULT_OK from the profile request sends the user to login and closes this screen.
 */
package com.dravotor.property.manager.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.SimpleBackPage;
import com.dravotor.property.manager.bean.UnreadMessageBean;
import com.dravotor.property.manager.bean.result.UnreadMessageListResult;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 管理员首页: 八类工单入口及其未处理数, 个人中心入口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/** 入口的id, 下标加1即事件类型 **/
	private static final int[] TILE_IDS = {R.id.relativeLayoutBaoxiu, R.id.relativeLayoutShenqing,
			R.id.relativeLayoutJiaofei, R.id.relativeLayoutSongShui, R.id.relativeLayoutSongMi,
			R.id.relativeLayoutXiChe, R.id.relativeLayoutJiazheng, R.id.relativeLayoutOther};
	/** 各入口上显示未处理数的文字, 与TILE_IDS一一对应 **/
	private static final int[] COUNT_IDS = {R.id.textView1, R.id.textView2, R.id.textView3,
			R.id.textViewSongShui, R.id.textViewSongMi, R.id.textViewXiChe, R.id.textViewJiazheng,
			R.id.textViewOther};

	/**
	 * Network failures and replies that are unparseable or not OK are ignored, so the badges keep
	 * whatever they last showed.
	 */
	private final AsyncHttpResponseHandler mUnreadHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			UnreadMessageListResult result = JsonUtils.toBean(UnreadMessageListResult.class, responseBody);
			if (result == null || !result.OK()) {
				return;
			}
			for (UnreadMessageBean bean : result.getList()) {
				// Types outside 1 to 8 are skipped, so an unknown type cannot index past the
				// array; type 4, for example, goes to COUNT_IDS[3], the textViewSongShui badge.
				if (bean.getType() >= 1 && bean.getType() <= COUNT_IDS.length) {
					TextView count = (TextView) findViewById(COUNT_IDS[bean.getType() - 1]);
					// A count of 0 hides the badge, but its text is still set.
					count.setVisibility(bean.getMsgNum() > 0 ? View.VISIBLE : View.GONE);
					count.setText(String.valueOf(bean.getMsgNum()));
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		}
	};

	@Override
	public int bindLayout() {
		return R.layout.activity_main;
	}

	@Override
	public void initView(View view) {
		for (int id : TILE_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.imageButtonProfile).setOnClickListener(this);
	}

	@Override
	public void doBusiness(Context mContext) {
	}

	@Override
	public void resume() {
		// Runs on every resume, so the counts refresh whenever the user comes back from an event
		// list.
		DravotorApi.getUnreadMessage(mUnreadHandler);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imageButtonProfile) {
			UIHelper.showProfileActivity(this, Constants.REQUEST_CODE_PROFILE);
			return;
		}
		// Example: a tap on relativeLayoutJiaofei, at index 2, opens the EVENT_LIST page with
		// event_type 3.
		for (int i = 0; i < TILE_IDS.length; i++) {
			if (TILE_IDS[i] == v.getId()) {
				Bundle args = new Bundle();
				args.putInt("event_type", i + 1);
				UIHelper.showSimpleBack(this, SimpleBackPage.EVENT_LIST, args);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK on the profile request leads to login; this screen then finishes so that
		// Back cannot return to it.
		if (requestCode == Constants.REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK) {
			UIHelper.showLoginActivity(this);
			finish();
		}
	}
}
