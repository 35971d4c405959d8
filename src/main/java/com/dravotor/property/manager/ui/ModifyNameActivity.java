/*
 * Lets the user change their real name: the submit button trims and checks the input, shows the
 * wait dialog and sends the name with DravotorApi.modifyName. The reply handler always hides the
 * dialog first. On success it writes the new name into the saved LoginUser and closes; a token
 * error sends the user to login, and any other failure shows a toast. mName carries the submitted
 * name from the click to the reply, so the stored name is the one that was sent, not whatever the
 * field holds later.
 */
package com.dravotor.property.manager.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.LoginUser;
import com.dravotor.property.manager.bean.result.NetReqResult;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.StringUtils;
import com.dravotor.property.manager.util.UIHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 修改姓名
 */
public class ModifyNameActivity extends BaseActivity implements View.OnClickListener {

	private EditText mEtName;
	/**
	 * Set on each submit and read only when that submit's reply arrives.
	 */
	private String mName;

	private final AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			NetReqResult result = JsonUtils.toBean(NetReqResult.class, responseBody);
			hideWaitDialog();
			// A reply that cannot be parsed gets the same message as a network failure.
			if (result == null) {
				UIHelper.ToastMessage(ModifyNameActivity.this, "修改失败");
			} else if (result.OK()) {
				// The saved user changes only after the server accepts, so local data never holds
				// a name the server refused.
				LoginUser user = AppContext.getInstance().getLoginUser();
				user.setRealName(mName);
				AppContext.getInstance().saveUserInfo(user);
				UIHelper.ToastMessage(ModifyNameActivity.this, "修改成功");
				finish();
			} else if (result.TokenInvalid()) {
				UIHelper.ToastMessage(ModifyNameActivity.this, "账号异地登录,需要重新登录");
				UIHelper.showLoginActivity(getActivity());
			} else {
				// Any other refusal shows the server's own error text.
				UIHelper.ToastMessage(ModifyNameActivity.this, result.getErrorMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			UIHelper.ToastMessage(ModifyNameActivity.this, "修改失败");
		}
	};

	@Override
	public int bindLayout() {
		return R.layout.activity_modify_name;
	}

	@Override
	public void initView(View view) {
		setTitleBarText("姓名");
		setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mEtName = (EditText) findViewById(R.id.login_name);
		findViewById(R.id.submit_button).setOnClickListener(this);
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
		// Trimmed before the check, so surrounding spaces are never sent and a name made only of
		// spaces is rejected.
		mName = mEtName.getText().toString().trim();
		if (StringUtils.isEmpty(mName)) {
			UIHelper.ToastMessage(this, "姓名不能为空");
			return;
		}
		showWaitDialog("提交中, 请稍后");
		DravotorApi.modifyName(mName, mHandler);
	}
}
