/*
 * Shows a success-or-failure result screen. bindLayout supplies the layout, and initView sets the
 * title and makes the back control finish the activity. initView also routes submit-button clicks
 * to onClick, which switches on the clicked view's id.
 */
package com.dravotor.property.manager.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity;

/**
 * 失败or成功
 */
public class OperationResultActivity extends BaseActivity
        implements View.OnClickListener {


    @Bind(R.id.submit_button)
    Button submitButton;

    @Bind(R.id.imageViewResult)
    ImageView imageViewResult;

    @Bind(R.id.textViewResult)
    TextView textViewResult;

    @Override
    public int bindLayout() {
        return R.layout.activity_result;
    }

    @Override
    public void initView(View view) {

        // The title text reads "failure or success".
        setTitleBarText("失败or成功");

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
        // Only ids listed as cases act; a click from any other view falls through the switch with
        // no effect.
        switch (id) {

            case R.id.logout_button:
                handleLogout();
                break;
        }
    }

    private void handleLogout() {

    }
}
