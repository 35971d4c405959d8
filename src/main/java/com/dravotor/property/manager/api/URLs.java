/*
 * Holds the API host and the relative endpoint paths that DravotorApi posts to. It also has static
 * helpers that cut an id or key out of a URL and give a bare address a scheme. Every member is
 * static, so no instance state is used.
 */
package com.dravotor.property.manager.api;

import com.dravotor.property.manager.util.StringUtils;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL工具类
 */
public class URLs implements Serializable {
	
	private static final long serialVersionUID = -8953002523128596073L;
	private final static String URL_SPLITTER = "/";
	public final static String URL_API_HOST = "https://www.propertyapi.example";
	public final static String HOST = "www.propertyapi.example";
	/**
	 * Format pattern with one %s after the host and a slash: String.format(API_URL, "lm/pms.htm")
	 * yields the host followed by /lm/pms.htm.
	 */
	public static String API_URL = URL_API_HOST + "/%s";
	private static final String HTTP = "http://";
	private static final String HTTPS = "https://";

	public static final String LOGIN = "lm/login.htm";
	public static final String logout = "lm/logout.htm";
	public static final String userProfile = "lm/profile/change.htm";
	public static final String password = "lm/password/change.htm";
	/** 获取该社区的任务考核统计 **/
	public static final String pms = "lm/pms.htm";
	/** 社区获取所有工单消息 **/
	public static final String unread = "/lm/message/unread.htm";
	public static final String info_events = "lm/info/list.htm";
	public static final String info_detail = "/lm/info/detail.htm";
	public static final String task_assign = "/lm/task/assign.htm";
	public static final String task_finish = "/lm/task/finish.htm";
	public static final String task_continue = "/lm/task/continue.htm";
	public static final String push_register = "/lm/push/register.htm";
	
	public static final URLs parseURL(String url) {
		if (StringUtils.isEmpty(url))
			return null;
		url = formatURL(url);
		return null;
	}

	/**
	 * Returns the text after the first url_type, up to the next slash. For "x/news/12/a" and
	 * "news/", indexOf gives 2, cutting starts at 7, and "12/a" splits to "12". If url_type is
	 * absent, indexOf gives -1, so cutting starts at url_type.length() - 1.
	 */
	private static final String parseObjId(String url, String url_type) {
		String ret = "";
		int i = url.indexOf(url_type) + url_type.length();
		String temp = url.substring(i);
		if (temp.contains("/")) {
			String[] arr = temp.split("/");
			ret = arr[0];
		} else
			ret = temp;
		return ret;
	}

	/**
	 * Works like parseObjId, but URL-decodes the string first and stops at ? instead of at a
	 * slash, so a query string is dropped.
	 */
	private static final String parseObjKey(String url, String url_type) {
		String ret = "";
		String temp = URLDecoder.decode(url);
		int i = temp.indexOf(url_type) + url_type.length();
		temp = temp.substring(i);
		if (temp.contains("?")) {
			String[] arr = temp.split("\\?");
			ret = arr[0];
		} else
			ret = temp;
		return ret;
	}

	private static final String formatURL(String url) {
		if (!url.startsWith(HTTP) && !url.startsWith(HTTPS)) {
			return HTTP + URLEncoder.encode(url);
		} else {
			return url;
		}
	}
}
