/*
 * Runs phone-and-password login in three asynchronous steps chained by callbacks. A button tap
 * validates the input and posts the credentials. The login response saves the client's cookies
 * and, on success, starts the push SDK and polls every two seconds for a client id. That id is
 * then registered with the user's token and community id, and only after that call succeeds is the
 * user saved and sent on. Failures hide the wait dialog and show a toast, and a layout listener
 * keeps the login button above the soft keyboard.
 */
package com.dravotor.property.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.LoginUser;
import com.dravotor.property.manager.bean.SimpleBackPage;
import com.dravotor.property.manager.bean.result.LoginResult;
import com.dravotor.property.manager.bean.result.NetReqResult;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.tools.TLog;
import com.dravotor.property.manager.tools.http.ApiHttpClient;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.StringUtils;
import com.dravotor.property.manager.util.TDevice;
import com.dravotor.property.manager.util.UIHelper;
import com.igexin.sdk.PushManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.login_button)
	Button loginButton;
	@Bind(R.id.login_xiaoqu)
	EditText mEtXiaoqu;
	@Bind(R.id.login_password)
	EditText mEtPassword;
	@Bind(R.id.root)
	LinearLayout mRoot;
	@Bind(R.id.login_phone)
	EditText mEtUserPhone;

	private String mUserName;
	private String mPassword;
	/**
	 * Holds the user from the login response until push registration succeeds; handleLoginSuccess
	 * does nothing while it is null.
	 */
	private LoginUser loginUser;
	
	private final AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// save cookie
				AsyncHttpClient client = ApiHttpClient.getHttpClient();
				// Reads the cookie store that the async client keeps in its HTTP context; when it
				// is absent nothing is saved and the response is still parsed.
				CookieStore cookies = (CookieStore) client.getHttpContext().getAttribute("http.cookie-store");
				if(cookies != null){
					String tmpcookies= "";
					for (Cookie c : cookies.getCookies()) {
						TLog.log(TAG,"cookie:"+c.getName());
						// Appends every cookie as name=value plus a semicolon, so cookies a=1 and
						// b=2 give "a=1;b=2;".
						tmpcookies += c.getName()+"="+c.getValue()+";";
					}
					TLog.log(TAG,"cookies:"+cookies.getCookies().size());
					AppContext.getInstance().setProperty("cookie", tmpcookies);
					// The string just stored is read back from the app context and applied to the
					// shared client, so later requests carry it.
					ApiHttpClient.setCookie(ApiHttpClient.getCookie(AppContext.getInstance()));
				}

				LoginResult res = JsonUtils.toBean(LoginResult.class,
						new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					hideWaitDialog();
					initializePushManager(res.getData());

				} else {
					// A rejected login clears stored login info before showing the server's
					// message.
					AppContext.getInstance().cleanLoginInfo();
					hideWaitDialog();
					AppContext.showToast(res.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Parse errors and anything else thrown above go to onFailure, so the dialog is
				// hidden and the generic network message replaces the server's.
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			hideWaitDialog();
			AppContext.showToast("网络问题");
		}
	};
	
	Handler handler = new Handler();
	
	/**
	 * loginPush re-posts this same runnable, so it alone forms the polling loop.
	 */
	Runnable runnable = new Runnable() {
		@Override
        public void run() {
			loginPush();
		}
    };
	
	@Override
	public int bindLayout() {
		return R.layout.activity_login;
	}

	@Override
	public void initView(View view) {
		loginButton.setOnClickListener(this);
		mEtXiaoqu.setOnClickListener(this);
	}

	@Override
	public void doBusiness(Context mContext) {
		
		controlKeyboardLayout(mRoot, loginButton);
	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {
		// Stops the client-id poll so loginPush cannot run after the activity is destroyed.
		handler.removeCallbacks(runnable);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.login_button:
			handleLogin();
			break;
		default:
			break;
		}
	}

	private Object getBundle() {
		return null;
	}

	/**
	 * Reads the fields only after validation passes, and shows a wait dialog that one of the
	 * response handlers later hides.
	 */
	private void handleLogin() {
		if (prepareForLogin()) {
			mUserName = mEtUserPhone.getText().toString();
			mPassword = mEtPassword.getText().toString();
			showWaitDialog("登录中, 请稍后");
			DravotorApi.login(mUserName, mPassword, mHandler);
		}
	}

	/**
	 * Runs only after push registration succeeds: it saves the user, turns push on if it is off,
	 * and then picks the next screen by user type.
	 */
	private void handleLoginSuccess() {
		if (loginUser != null) {
			AppContext.getInstance().saveUserInfo(loginUser);
			UIHelper.ToastMessage(this, "登录成功");
			
			boolean ispush = PushManager.getInstance().isPushTurnedOn(getApplicationContext());
			if(!ispush)
				PushManager.getInstance().turnOnPush(getApplicationContext());
			
			if(loginUser.getUserType()==Constants.app_type_manager){
				UIHelper.showMainActivity(this, 0);
			}
			else{
				Bundle args = new Bundle();
				args.putInt("event_type", Constants.eventType_all);
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.EVENT_LIST,args);
				
			}
			finish();
		}
	}

	private boolean prepareForLogin() {
		// Without a connection the inputs go unchecked and false is returned. Otherwise the phone
		// is checked before the password, and an empty one shows a toast, takes focus and returns
		// false.
		if (!TDevice.hasInternet()) {
			UIHelper.ToastMessage(this, "请开启网络连接");
		} else {
			String uName = mEtUserPhone.getText().toString();
			if (StringUtils.isEmpty(uName)) {
				UIHelper.ToastMessage(this, "请输入登录名");
				mEtUserPhone.requestFocus();
				return false;
			}
			String pwd = mEtPassword.getText().toString();
			if (StringUtils.isEmpty(pwd)) {
				UIHelper.ToastMessage(this, "请输入密码");
				mEtPassword.requestFocus();
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// REQUEST_CODE_GET_COMMUNITY returns a picked community. Its extras are read only on RESULT_OK.
		if (requestCode == Constants.REQUEST_CODE_GET_COMMUNITY) {
			switch (resultCode) {
			case RESULT_OK:
				Bundle b = data.getExtras();
				int id = b.getInt("coummunity_ID");
				String name = b.getString("coummunity_name");
				updateCommunityView(id, name);
				break;

			default:
				break;
			}
		}
	}

	private void updateCommunityView(int commId, String name) {
		// An id of -1 or a null or empty name leaves the current text unchanged.
		if (commId != -1 && name != null && name.length() != 0) {
			mEtXiaoqu.setText(name);
		}
	}

	private void controlKeyboardLayout(final View root, final View scrollToView) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						// 获取root在窗体的可视区域
						root.getWindowVisibleDisplayFrame(rect);
						// 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
						int rootInvisibleHeight = root.getRootView().getHeight()
								- rect.bottom;
						// 若不可视区域高度大于100，则键盘显示
						if (rootInvisibleHeight > 100) {
							int[] location = new int[2];
							// 获取scrollToView在窗体的坐标
							scrollToView.getLocationInWindow(location);
							// 计算root滚动高度，使scrollToView在可见区域的底部
							int scrollHeight = (location[1] + scrollToView
									.getHeight()) - rect.bottom;
							root.scrollTo(0, scrollHeight);
						} else {
							// 键盘隐藏
							root.scrollTo(0, 0);
						}
					}
				});
	}
	
	private void initializePushManager(LoginUser loginUser) {
		this.loginUser = loginUser;
		Log.d("GetuiSdkDemo", "initializing sdk...");
		
		PushManager.getInstance().initialize(this.getApplicationContext());
		showWaitDialog("连接中, 请稍后");
		// loginPush checks every 2 s and keeps rescheduling while the push client id is empty. A
		// poll still pending from an earlier login is dropped, so only one registers.
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, 2000);
	    
	}
	
	private void loginPush() {
		// An empty id means the push SDK has not connected yet, so the check is posted again in
		// two seconds with no retry limit.
		String clientId = PushManager.getInstance().getClientid(getApplicationContext()); 
		if(StringUtils.isEmpty(clientId))
			handler.postDelayed(runnable, 2000);
		else
			DravotorApi.pushRegister(loginUser.getToken() ,loginUser.getCommunityId() ,clientId ,mPushHandler);
		
	}
	
	/**
	 * Only an OK registration result completes the login. An error result or a parse failure hides
	 * the dialog and leaves the user on this screen.
	 */
	private final AsyncHttpResponseHandler mPushHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {				

				NetReqResult res = JsonUtils.toBean(NetReqResult.class,
						new ByteArrayInputStream(responseBody));
				if (res.OK()) {
					hideWaitDialog();
					handleLoginSuccess();
				} else {
					hideWaitDialog();
					AppContext.showToast(res.getErrorMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			hideWaitDialog();
			AppContext.showToast("网络问题");
		}
	};
}
