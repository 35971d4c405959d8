/*
 * Shows the guide screen, whose single button clears the first-start flag in AppContext, opens
 * LoginActivity and finishes, so Back from login never returns here. The other BaseActivity hooks
 * do nothing.
 */
package com.dravotor.property.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity;

/**
 * 首次启动的引导页, 离开后不再显示
 */
public class GuideActivity extends BaseActivity {

	@Override
	public int bindLayout() {
		return R.layout.activity_guide;
	}

	@Override
	public void initView(View view) {
		findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is cleared before leaving, so the next start skips the guide even if
				// login is abandoned.
				AppContext.setFristStart(false);
				startActivity(new Intent(GuideActivity.this, LoginActivity.class));
				finish();
			}
		});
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
}
