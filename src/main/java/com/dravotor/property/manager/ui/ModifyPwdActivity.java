/*
 * Lets the signed-in user change the login password. initView binds the three password boxes and
 * the submit button and sends its clicks to onClick. onClick checks that each entry has at least
 * six characters and that the two new entries match. Only then does it show a wait dialog and pass
 * the old and new passwords to DravotorApi.modifyPassword. The shared mHandler reads the JSON
 * reply: on success it toasts and closes the screen, on an invalid token it opens login, and on
 * anything else it toasts a failure message.
 */
package com.dravotor.property.manager.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.result.NetReqResult;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * 修改登录密码
 */
public class ModifyPwdActivity extends BaseActivity
        implements View.OnClickListener {

    @Bind(R.id.textViewPwdOld)
    EditText textViewPwdOld;
    @Bind(R.id.textViewPwdNew2)
    EditText textViewPwdNew2;
    @Bind(R.id.submit_button)
    Button submitButton;
    @Bind(R.id.textViewPwdNew)
    EditText textViewPwdNew;

    /**
     * One handler instance serves every submit, and each of its callbacks hides the wait dialog
     * that onClick showed.
     */
    private final AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // Any exception while parsing the body lands in the catch below. The catch hands
                // it to onFailure, so the user still sees the failure toast.
                NetReqResult netReqResult = JsonUtils.toBean(NetReqResult.class, new ByteArrayInputStream(
                        responseBody));
                hideWaitDialog();
                if (netReqResult != null) {
                    if (netReqResult.OK()) {
                        UIHelper.ToastMessage(ModifyPwdActivity.this, "修改成功");
                        finish();
                    } else if (netReqResult.TokenInvalid()) {
                        UIHelper.ToastMessage(ModifyPwdActivity.this, "账号异地登录,需要重新登录");
                        UIHelper.showLoginActivity(getActivity());
                    } else {
                        UIHelper.ToastMessage(ModifyPwdActivity.this, netReqResult.getErrorMsg());
                    }
                } else {
                    UIHelper.ToastMessage(ModifyPwdActivity.this, "修改失败");
                }
            } catch (Exception e) {
                // Reusing onFailure keeps the toast and dialog handling the same as for a network
                // error.
                onFailure(statusCode, headers, responseBody, e);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            UIHelper.ToastMessage(ModifyPwdActivity.this, "修改失败");
            hideWaitDialog();
        }

        @Override
        public void onFinish() {
            // onFinish follows either callback, so the dialog is hidden again even if an earlier
            // path skipped it.
            hideWaitDialog();
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView(View view) {
        // Binding has to happen before submitButton is used below.
        ButterKnife.bind(this);
        setTitleBarText("密码");
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {

            case R.id.submit_button:
                String oldPwd = textViewPwdOld.getText().toString();
                String newPwd = textViewPwdNew.getText().toString();
                String newPwd2 = textViewPwdNew2.getText().toString();
                // Only the length is checked. An empty or five-character entry such as "abcde"
                // stops here with a toast, and six characters such as "abc123" pass.
                if (oldPwd.length() < 6) {
                    UIHelper.ToastMessage(this, "旧密码长度不能为空且大于六位");
                    return;
                }
                if (newPwd.length() < 6) {
                    UIHelper.ToastMessage(this, "新密码长度不能为空且大于六位");
                    return;
                }
                if (newPwd2.length() < 6) {
                    UIHelper.ToastMessage(this, "确认新密码长度不能为空且大于六位");
                    return;
                }
                // The match is tested only after all three length checks pass. So "abc" and "xyz"
                // report a length error, not a mismatch.
                if (newPwd.equals(newPwd2)) {
                    showWaitDialog("提交中, 请稍后");
                    DravotorApi.modifyPassword(oldPwd, newPwd, mHandler);
                } else {
                    UIHelper.ToastMessage(this, "两次输入的新密码不一样");
                }
                break;
        }
    }
}
