/*
 * Shows one event with a person-info fragment and a worker-selection fragment, and lets the user
 * assign the event to the chosen worker. initView reads the event, handle status and type from the
 * "BUNDLE_KEY_ARGS" bundle, then sets up the title bar, the action button and both fragments,
 * giving each the same bundle. Tapping the action button asks for confirmation, then sends
 * DravotorApi.taskAssign with the selected worker's id. The shared mAcceptHandler sets
 * isNeedUpdateListview on an OK reply, and finishActivity then passes the event id and worker name
 * back to the caller.
 */
package com.dravotor.property.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.bean.WorkerBean;
import com.dravotor.property.manager.bean.result.NetReqResult;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.ui.dialog.NotifyDialog;
import com.dravotor.property.manager.ui.fragment.PersonInforFragment;
import com.dravotor.property.manager.ui.fragment.SelectWorkerFragment;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.UIHelper;
import com.dravotor.property.manager.widget.ImageBt;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class SelectWorkeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only mAcceptHandler sets this, after an OK reply. finishActivity reads it to choose
     * RESULT_CODE_OK with data or RESULT_CODE_CANCEL.
     */
    private boolean isNeedUpdateListview = false;
    private EventBriefBean bean;
    /**
     * Stays empty until the confirm button is tapped. It is set before the request goes out, but
     * finishActivity returns it only when the reply was OK.
     */
    private String worker = "";
    private int handleStatus;
    /**
     * Read once in initView and sent with every taskAssign call.
     */
    private int eventType;
    @Bind(R.id.linearLayoutTaskAction)
    LinearLayout linearLayoutAction;
    @Bind(R.id.linearLayoutInvalid)
    LinearLayout linearLayoutInvalid;
    @Bind(R.id.buttonAction)
    ImageBt buttonAction;
    @Bind(R.id.buttonSetValid)
    ImageBt buttonSetValid;
    @Bind(R.id.container_details)
    FrameLayout containerDetails;
    /**
     * Set in initContentFragment; getSelectWorkerBean reads the user's current choice through it.
     */
    private SelectWorkerFragment eventDetailWorkerFragment;

    @Override
    public int bindLayout() {
        // This layout must hold every id bound by the binder, plus container_person for the
        // person-info fragment.
        return R.layout.activity_event_details;
    }

    @Override
    public void initView(View view) {
        Intent intent = getIntent();
        if (intent == null)
            throw new RuntimeException("you must provide a page info to display");
        // The bundle must carry a serializable EventBriefBean under "event_oject". Bundle.getInt
        // yields 0 for a missing status or type key.
        Bundle b = getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
        bean = (EventBriefBean) b.getSerializable("event_oject");
        handleStatus = b.getInt("event_handle_status");
        eventType = b.getInt("event_type");
        // bean is read first because the title bar and updateValid both depend on it.
        initTitleBar();
        initButton();
        initPersonInfoFragment(intent);
        initContentFragment(intent);
        updateValid();
    }

    private void updateValid() {
        //无效事件
        if (bean.getFlowStatus() == Constants.flow_status_invalid) {
            linearLayoutInvalid.setVisibility(View.VISIBLE);
        } else {
            linearLayoutInvalid.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        setTitleBarText(bean.getName());
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }


    private void initButton() {
        // The action row is always shown with a single assign button wired to this activity's
        // onClick. The set-valid button stays hidden.
        linearLayoutAction.setVisibility(View.VISIBLE);
        buttonAction.setTextViewText("分配任务");
        buttonAction.setOnClickListener(this);
        buttonAction.setImageResource(R.drawable.bg_button_accept_selector);
        buttonSetValid.setVisibility(View.GONE);
    }

    private void initContentFragment(Intent intent) {
        Fragment cf;
        FragmentTransaction t;
        try {
            // The fragment is created by reflection, and any failure is rethrown as
            // IllegalArgumentException so the screen fails at startup. The instance is kept so the
            // selection can be read later.
            cf = SelectWorkerFragment.class.newInstance();
            eventDetailWorkerFragment = (SelectWorkerFragment) cf;
            Bundle b = intent.getBundleExtra("BUNDLE_KEY_ARGS");
            if (b != null)
                cf.setArguments(b);
            t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.container_details, cf, TAG);
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, at the risk of it not being restored.
            t.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:");
        }
    }

    private void initPersonInfoFragment(Intent intent) {
        Fragment cf;
        FragmentTransaction t;
        try {
            cf = PersonInforFragment.class.newInstance();
            Bundle b = intent.getBundleExtra("BUNDLE_KEY_ARGS");
            if (b != null)
                cf.setArguments(b);
            t = getSupportFragmentManager().beginTransaction();
            // Same pattern as initContentFragment, but targets container_person and keeps no
            // reference to the fragment.
            t.replace(R.id.container_person, cf, TAG);
            t.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:");
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness(Context mContext) {
        showWaitDialog("读取详情中,请稍后...");
    }


    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View v) {
        // Only buttonAction is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            //接受任务
            case R.id.buttonAction:
                actionAcceptEvent();
                break;
        }
    }


    /**
     * Shared by both taskAssign calls below. Only a reply that parses and passes OK() marks the
     * list for refresh and closes with RESULT_CODE_OK.
     */
    private final AsyncHttpResponseHandler mAcceptHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onFinish() {
            // loopj calls onFinish after both success and failure, so the wait dialog is hidden
            // whichever way the request ends.
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // Any exception while parsing or handling the reply is passed to onFailure, which
                // shows the generic failure toast.
                NetReqResult result = JsonUtils.toBean(NetReqResult.class, new ByteArrayInputStream(responseBody));
                hideWaitDialog();
                // There are four outcomes: a null parse fails, OK marks the list for refresh and
                // finishes, TokenInvalid opens the login screen and leaves this activity open, and
                // anything else shows the server's error message.
                if (result == null) {
                    UIHelper.ToastMessage(SelectWorkeActivity.this, "操作失败");
                }
                //请求成功
                else if (result.OK()) {
                    UIHelper.ToastMessage(SelectWorkeActivity.this, "操作成功");
                    isNeedUpdateListview = true;
                    finishActivity();
                }
                //token 过期
                else if (result.TokenInvalid()) {
                    UIHelper.ToastMessage(SelectWorkeActivity.this, "账号异地登录,需要重新登录");
                    UIHelper.showLoginActivity(getActivity());
                }
                //其他错误
                else {
                    UIHelper.ToastMessage(SelectWorkeActivity.this, result.getErrorMsg());
                }
            } catch (Exception e) {
                onFailure(statusCode, headers, responseBody, e);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            UIHelper.ToastMessage(SelectWorkeActivity.this, "操作失败");
            hideWaitDialog();
        }
    };


    /**
     * 操作 - 接受任务
     */
    public void actionAcceptEvent() {
        // The selection is taken now, so the confirm listener uses this value even if the user
        // changes the choice while the dialog is open.
        final WorkerBean workerBean = getSelectWorkerBean();
        if (getSelectWorkerBean() == null) {
            UIHelper.ToastMessage(this, "请选择工作人员");
        } else {
            // In NotifyDialog the left button only dismisses, so the request is sent only from the
            // right button's listener.
            final NotifyDialog notifyDialog = new NotifyDialog(this, R.style.dialog_waiting);
            notifyDialog.setTextViewNotify("确定您已经通知到具体负责人了吗？");
            notifyDialog.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                    SelectWorkeActivity.this.showWaitDialog("提交中, 请稍后");
                    worker = workerBean.getPmName();
                    DravotorApi.taskAssign(bean.getEventId(), eventType, workerBean.getPmId(), mAcceptHandler);
                }
            });
            notifyDialog.show();
        }
    }


    /**
     * Uses the same confirm-then-submit flow, but sends -1 as the worker id and never sets worker,
     * so a successful reply returns an empty "event_worker".
     */
    public void actionSetEventInvalid() {
        final NotifyDialog notifyDialog = new NotifyDialog(SelectWorkeActivity.this, R.style.dialog_waiting);
        notifyDialog.setTextViewNotify("您确定设置为无效?");
        notifyDialog.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
                SelectWorkeActivity.this.showWaitDialog("提交中, 请稍后");
                DravotorApi.taskAssign(bean.getEventId(), eventType, -1, mAcceptHandler);
            }
        });
        notifyDialog.show();
    }


    public WorkerBean getSelectWorkerBean() {
        // Returns null before the fragment exists, and also whenever the fragment reports no
        // selection.
        return (eventDetailWorkerFragment != null) ? eventDetailWorkerFragment.getSelectWorkerBean() : null;
    }


    @Override
    public void onBackPressed() {
        // Going back also goes through finishActivity, so the caller always receives RESULT_CODE_OK or
        // RESULT_CODE_CANCEL.
        finishActivity();
    }

    /**
     * RESULT_CODE_OK carries the event id and worker name under "intent_bundle_event". RESULT_CODE_CANCEL
     * returns an empty intent.
     */
    protected void finishActivity() {
        // For example, after an OK assignment of event 12, the bundle holds event_id 12 and
        // event_worker set to the chosen pmName. Otherwise the caller gets an empty Intent.
        Intent data = new Intent();
        if (isNeedUpdateListview) {
            Bundle bundle = new Bundle();
            bundle.putInt("event_id", bean.getEventId());
            bundle.putString("event_worker", worker);
            data.putExtra("intent_bundle_event", bundle);
            setResult(Constants.RESULT_CODE_OK, data);  //需要更新 - 代办事件列表
        } else
            setResult(Constants.RESULT_CODE_CANCEL, data);  //不需要更新 - 代办事件列表
        finish();
    }

}
