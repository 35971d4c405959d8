/*
 * Shows the signed-in user's name and mobile number and links to the name and password edit
 * screens and to logout. initView binds the views and routes clicks from the name row, password
 * row and logout button to onClick. resume refreshes the two text views from AppContext's login
 * user each time it runs. Logout shows a wait dialog and calls DravotorApi.logout, and
 * mLogoutHandler reads the reply. Only a success reply runs cleanLogout, which clears the local
 * login, returns RESULT_OK, turns off push and finishes.
 */
package com.dravotor.property.manager.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.result.NetReqResult;
import com.dravotor.property.manager.util.JsonUtils;
import com.igexin.sdk.PushManager;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * 我
 */
public class ProfileActivity extends BaseActivity
        implements View.OnClickListener {

    @Bind(R.id.linearLayoutName)
    LinearLayout linearLayoutName;

    @Bind(R.id.linearLayoutPwd)
    LinearLayout linearLayoutPwd;

    @Bind(R.id.textViewPhone)
    TextView mUserPhone;

    @Bind(R.id.login_name)
    TextView mUserName;

    @Bind(R.id.logout_button)
    Button logoutButton;

    @Bind(R.id.linearLayoutPhone)
    LinearLayout linearLayoutPhone;

    private final AsyncHttpResponseHandler mLogoutHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // If parsing yields null, res.OK() throws and the catch below passes it to
                // onFailure, so the user sees the network-problem toast.
                NetReqResult res = JsonUtils.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
                if (res.OK()) {
                    AppContext.showToast("注销成功");
                    hideWaitDialog();
                    // Local logout cleanup runs only after the server confirms. On any other
                    // result the user stays logged in and sees the server's error text.
                    cleanLogout();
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
            // Both network errors and parse errors end here, hiding the dialog and showing one
            // generic toast.
            hideWaitDialog();
            AppContext.showToast("网络问题");
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_profile;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        setTitleBarText("我");
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The phone row gets no listener here, so only these three views reach onClick.
        logoutButton.setOnClickListener(this);
        linearLayoutPwd.setOnClickListener(this);
        linearLayoutName.setOnClickListener(this);
    }


    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void resume() {
        updateView();
    }

    @Override
    public void destroy() {

    }

    public void updateView() {

        // The login user is fetched twice and used directly, so a logged-in user must exist
        // whenever resume runs.
        mUserName.setText(AppContext.getInstance().getLoginUser().getRealName());
        mUserPhone.setText(AppContext.getInstance().getLoginUser().getMobile());
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {

            case R.id.linearLayoutName:
                // The name and password rows open their edit screens through the base class's
                // operation helper.
                getOperation().forward(ModifyNameActivity.class);
                break;

            case R.id.linearLayoutPwd:
                getOperation().forward(ModifyPwdActivity.class);
                break;

            case R.id.logout_button:
                handleLogout();
                break;
        }
    }

    private void handleLogout() {
        // The dialog stays up until mLogoutHandler hides it on success or failure.
        showWaitDialog("正在注销，请稍后...");
        DravotorApi.logout(mLogoutHandler);
    }

    private void cleanLogout() {

        // The local login state is cleared first. setResult must come before finish so the caller
        // receives RESULT_OK, and push is turned off for the whole application context before the
        // screen closes.
        AppContext.getInstance().Logout();
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        PushManager.getInstance().turnOffPush(getApplicationContext());
        finish();
    }
}
