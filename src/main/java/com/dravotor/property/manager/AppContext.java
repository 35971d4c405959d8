/*
 * Application subclass that, on creation, records itself as the static instance, builds the shared
 * async HTTP client with a persistent cookie store and hands it to ApiHttpClient. The static
 * helpers and the login, property and app-id methods all read and write one private preferences
 * file. They therefore work only after onCreate has set instance. The login user is kept there as
 * a JSON string and decoded again on every read.
 */
package com.dravotor.property.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.dravotor.property.manager.bean.LoginUser;
import com.dravotor.property.manager.tools.TLog;
import com.dravotor.property.manager.tools.http.ApiHttpClient;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.StringUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.UUID;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * 全局应用程序类: 保存登录用户与配置, 初始化网络请求
 */
public class AppContext extends Application {

	/**
	 * Preferences file that holds every key below, plus any key passed to setProperty.
	 */
	private static final String PREF_NAME = "app_config";
	private static final String KEY_LOGIN_USER = "login_user";
	private static final String KEY_FIRST_START = "first_start";
	private static final String KEY_APP_ID = "app_unique_id";

	private static AppContext instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else, so the static helpers can reach the preferences as soon as
		// onCreate has started.
		instance = this;
		AsyncHttpClient client = new AsyncHttpClient() {
			@Override
			protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
					HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
					Context context) {
				// 每个请求用自己的上下文(共享的为其父): 并发的请求不再读到彼此的连接
				return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
						responseHandler, context);
			}
		};
		// PersistentCookieStore keeps the client's cookies across process restarts.
		client.setCookieStore(new PersistentCookieStore(this));
		ApiHttpClient.setHttpClient(client);
		// A cookie saved in an earlier session is passed to ApiHttpClient.setCookie only when it
		// is non-empty.
		String cookie = ApiHttpClient.getCookie(this);
		if (!StringUtils.isEmpty(cookie)) {
			ApiHttpClient.setCookie(cookie);
		}
	}

	public static AppContext getInstance() {
		return instance;
	}

	private static SharedPreferences getPreferences() {
		return instance.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
	}

	public static boolean isFristStart() {
		return getPreferences().getBoolean(KEY_FIRST_START, true);
	}

	public static void setFristStart(boolean frist) {
		// commit() writes synchronously, so the flag is on disk when this returns.
		getPreferences().edit().putBoolean(KEY_FIRST_START, frist).commit();
	}

	public static void showToast(String message) {
		Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
	}

	public void setProperty(String key, String value) {
		getPreferences().edit().putString(key, value).commit();
	}

	public String getProperty(String key) {
		return getPreferences().getString(key, null);
	}

	/**
	 * 保存的登录用户, 未登录时为null
	 */
	public LoginUser getLoginUser() {
		String json = getProperty(KEY_LOGIN_USER);
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		// A stored value that fails to parse is logged and reported as no user, so a corrupt entry
		// reads as logged out rather than throwing.
		try {
			return JsonUtils.MAPPER.readValue(json, LoginUser.class);
		} catch (Exception e) {
			TLog.log("AppContext", "读取登录用户失败：" + e.getMessage());
			return null;
		}
	}

	public boolean isLogin() {
		// Reparses the stored JSON on every call.
		return getLoginUser() != null;
	}

	public void saveUserInfo(LoginUser user) {
		// If serialization fails, the previously stored user, if any, stays as it was.
		try {
			setProperty(KEY_LOGIN_USER, JsonUtils.MAPPER.writeValueAsString(user));
		} catch (Exception e) {
			TLog.log("AppContext", "保存登录用户失败：" + e.getMessage());
		}
	}

	public void cleanLoginInfo() {
		getPreferences().edit().remove(KEY_LOGIN_USER).commit();
	}

	/**
	 * 注销: 清除登录用户与会话cookie
	 */
	public void Logout() {
		cleanLoginInfo();
		getPreferences().edit().remove("cookie").commit();
	}

	public PackageInfo getPackageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Callers never receive null: a lookup failure yields an empty PackageInfo whose
			// fields hold their defaults, such as versionCode 0.
			return new PackageInfo();
		}
	}

	/**
	 * 客户端唯一标识, 首次使用时生成
	 */
	public String getAppId() {
		String id = getProperty(KEY_APP_ID);
		// Generated once and persisted, so later calls return the same UUID. cleanLoginInfo and
		// Logout don't touch this key.
		if (StringUtils.isEmpty(id)) {
			id = UUID.randomUUID().toString();
			setProperty(KEY_APP_ID, id);
		}
		return id;
	}
}
