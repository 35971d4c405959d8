/*
 * Holds one AsyncHttpClient shared by the whole app and posts API calls through it, building the
 * full address by putting the path into the URLs.API_URL format string. setHttpClient must run
 * before setCookie or post, because both use the static client and it starts out null. A cookie
 * header or user agent set here goes on every later request made with that client.
 */
package com.dravotor.property.manager.tools.http;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.api.URLs;
import com.dravotor.property.manager.tools.TLog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.Map;

/**
 * 共享的网络请求客户端, 请求地址为 URLs.API_URL 填入接口路径
 */
public class ApiHttpClient {

	public final static String GBK_CHARSET = "GBK";

	private static AsyncHttpClient CLIENT;

	public static AsyncHttpClient getHttpClient() {
		return CLIENT;
	}

	public static void setHttpClient(AsyncHttpClient client) {
		// The user agent is set before the client is published, so no request goes out without it.
		client.setUserAgent(ApiClientHelper.getUserAgent(AppContext.getInstance()));
		CLIENT = client;
	}

	public static void setCookie(String cookie) {
		CLIENT.addHeader("Cookie", cookie);
	}

	public static String getCookie(AppContext appContext) {
		return appContext.getProperty("cookie");
	}

	/**
	 * 由参数表生成以charset编码的请求参数
	 */
	public static RequestParams fillParms(Map<String, Object> paramsMap, String charset) {
		RequestParams params = new RequestParams();
		for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
			params.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		params.setContentEncoding(charset);
		return params;
	}

	public static void post(String partUrl, RequestParams params, AsyncHttpResponseHandler handler) {
		// The partUrl fills the single format slot of API_URL; the tests build the login address
		// the same way from lm/login.htm.
		String url = String.format(URLs.API_URL, partUrl);
		TLog.log("ApiHttpClient", "POST " + url + "&" + params);
		CLIENT.post(url, params, handler);
	}
}
