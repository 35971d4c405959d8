/*
 * Fades the launch view in from 30% to full opacity over two seconds, and decides where to go only
 * when the fade ends. On first start it opens the guide, and with no one logged in it opens the
 * login screen. For a logged-in user it jumps, after a delay, to the main screen or the event
 * list. Each route finishes this activity.
 */
package com.dravotor.property.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.SimpleBackPage;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.util.UIHelper;
import com.igexin.sdk.PushManager;
import com.umeng.update.UmengUpdateAgent;

/**
 * 程序启动界面
 */
public class LauncherActivity extends BaseActivity {

	Handler handler = new Handler();
	
	/**
	 * Chosen by user type: the manager type opens the main screen at index 0, and every other type
	 * opens the event list for all event types.
	 */
	Runnable runnable = new Runnable() {
		@Override
        public void run() {
			if(getMyApplication().getLoginUser().getUserType()==Constants.app_type_manager){
				UIHelper.showMainActivity(LauncherActivity.this, 0);
			}
			else{
				Bundle args = new Bundle();
				args.putInt("event_type", Constants.eventType_all);
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.EVENT_LIST,args);
				
			}
			finish();
		}
    };
	
	@Override
	public int bindLayout() {
		return R.layout.activity_launcher;
	}

	@Override
	public void initView(View view) {
		AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
		fadeIn.setDuration(2000);
		fadeIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				redirectTo();
			}
		});
		view.setAnimation(fadeIn);// 渐变展示启动屏
	}

	@Override
	public void doBusiness(Context mContext) {
		UmengUpdateAgent.update(this); // 友盟自动版本更新
	}

	private void redirectTo() {
		if (AppContext.isFristStart()) {
			Intent intent = new Intent();
			intent.setClass(this, GuideActivity.class);
			startActivity(intent);
			finish();
		} else {
			boolean hasLogin = getMyApplication().isLogin();
			if(hasLogin){
				PushManager.getInstance().initialize(this.getApplicationContext()); 	
				// The push SDK is started at once, and the next screen opens five seconds later
				// through the main-thread handler.
				handler.postDelayed(runnable, 5000);
			}
			else{
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void destroy() {
		// Drops a still-pending redirect so it cannot start a screen and call finish after this
		// activity is gone.
		handler.removeCallbacks(runnable);
	}
}
