/*
 * Sends each server request the app makes. Every method fills a parameter set, hands it to
 * ApiHttpClient with a relative path from URLs, and returns at once, so the result arrives later
 * through the caller's AsyncHttpResponseHandler. Most methods read the session token, and often
 * the community id, from the logged-in user held by AppContext at call time, so they need a
 * completed login first. login and pushRegister take their values from arguments instead, and
 * getVoice bypasses ApiHttpClient entirely. login and modifyName build a Map that
 * ApiHttpClient.fillParms turns into parameters with the GBK charset constant; the other methods
 * fill RequestParams directly.
 */
package com.dravotor.property.manager.api;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.tools.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * API处理类
 */
public class DravotorApi {

    /**
     * 登陆操作 <br>
     * @param userName 用户名称
     * @param password 用户密码
     */
    public static void login(String userName, String password, AsyncHttpResponseHandler handler) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("username", userName);
        paramsMap.put("password", password);
        ApiHttpClient.post(URLs.LOGIN, ApiHttpClient.fillParms(paramsMap, ApiHttpClient.GBK_CHARSET), handler);
    }
    
    /**
     * 登出操作
     * @param handler
     */
    public static void logout(AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The token is read from AppContext when this runs, so a logged-in user must still be
        // stored there at that moment.
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        ApiHttpClient.post(URLs.logout, params, handler);
    }
    
    /**
     * 修改个人信息
     * @param realName
     * @param handler
     */
    public static void modifyName(String realName, AsyncHttpResponseHandler handler) {
    	Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", AppContext.getInstance().getLoginUser().getToken());
        paramsMap.put("realName", realName);
        ApiHttpClient.post(URLs.userProfile, ApiHttpClient.fillParms(paramsMap, ApiHttpClient.GBK_CHARSET), handler);
    }
    
    /**
     * 修改密码
     * @param oldPassword
     * @param newPassword
     * @param handler
     */
    public static void modifyPassword(String oldPassword, String newPassword, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        params.put("newPassword", newPassword);
        params.put("oldPassword", oldPassword);
        // repeatPassword is filled with newPassword itself, so any check that the user typed the
        // new password twice must happen before this call.
        params.put("repeatPassword", newPassword);
        ApiHttpClient.post(URLs.password, params, handler);
    }

    /**
     * 任务考核统计
     * @param complexType
     * @param handler
     */
    public static void pms(int complexType, AsyncHttpResponseHandler handler) {
    	RequestParams params = new RequestParams();
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        // The community id comes from the stored user, so the statistics always cover that user's
        // community and no other.
        params.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
        // The complexType argument is sent under the key eventType.
        params.put("eventType", complexType);
        ApiHttpClient.post(URLs.pms, params, handler);
    }
    
    /**
     * 获取所有工单消息数目
     * @param handler
     */
    public static void getUnreadMessage(AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        params.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
        ApiHttpClient.post(URLs.unread, params, handler);
    }

    /**
     * 任务列表
     * @param eventType
     * @param handleStatus
     * @param pageNo
     * @param pageSize
     * @param asyncHttpResponseHandler
     */
    public static void infoEvents(int eventType, int handleStatus, int pageNo, int pageSize, AsyncHttpResponseHandler asyncHttpResponseHandler) {
    	RequestParams params = new RequestParams();
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        params.put("communityId", AppContext.getInstance().getLoginUser().getCommunityId());
        // Type and status codes are passed through as given, with no checks here.
        params.put("eventType", eventType);
        params.put("handleStatus", handleStatus);
        // Paging values are sent unchecked, so callers must keep pageNo and pageSize within what
        // the server accepts.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        ApiHttpClient.post(URLs.info_events, params, asyncHttpResponseHandler);
    }

    /**
     * 任务详情
     * @param id
     * @param eventType
     * @param handler
     */
    public static void infoDetail(int id, int eventType, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        // The same id and eventType pair is sent by taskAssign and taskFinish, so one list item's
        // values can be passed to all three calls.
        params.put("id", id);
        params.put("eventType", eventType);
        ApiHttpClient.post(URLs.info_detail, params, handler);
    }
    
    /**
     * 任务指派
     */
    public static void taskAssign(int id, int eventType, int servicer, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        params.put("id", id);
        // The servicer argument is sent under the key pmId.
        params.put("pmId", servicer);
        params.put("eventType", eventType);
        ApiHttpClient.post(URLs.task_assign, params, handler);
    }
    
    /**
     * 任务完成
     */
    public static void taskFinish(int id, int eventType, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        params.put("id", id);
        params.put("eventType", eventType);
        ApiHttpClient.post(URLs.task_finish, params, handler);
    }
    
    /**
     * 任务继续
     */
    public static void taskContinue(int id, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("token", AppContext.getInstance().getLoginUser().getToken());
        // The id argument is sent under the key parentId.
        params.put("parentId", id);
        ApiHttpClient.post(URLs.task_continue, params, handler);
    }
    
    /**
     * 推送注册
     */
    public static void pushRegister(String token, int communityId, String clientId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The token and communityId come from the arguments: at login the user is not saved yet.
        params.put("token", token);
        params.put("communityId", communityId);
        params.put("clientId", clientId);
        ApiHttpClient.post(URLs.push_register, params, handler);
    }
    
    /**
     * 获取语音
     * @param url
     * @param handler
     */
    public static void getVoice(String url, AsyncHttpResponseHandler handler) {
    	// A fresh client is built on every call, and the request is a GET rather than a POST.
    	// Because ApiHttpClient is not used, url must be a full address rather than a path from
    	// URLs.
    	AsyncHttpClient client = new AsyncHttpClient();
    	client.get(url, handler);
    }
}
