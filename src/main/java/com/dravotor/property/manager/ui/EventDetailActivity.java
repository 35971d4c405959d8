/*
 * Runs the event detail screen. initView reads the event, its handle status and its type from the
 * launching intent's bundle, adds the person and content fragments, and sets up the buttons.
 * doBusiness then hides the content and fetches the details, and the response handler shows the
 * content again through updateView. Button taps go through confirmation dialogs to the invalidate
 * or finish requests, or open worker selection. Each success path sets isNeedUpdateListview and
 * flowStatus before calling finishActivity, which turns those two values into the result. Order
 * events whose record status is record_status_add also trigger a second request for continuation
 * orders.
 */
package com.dravotor.property.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.bean.BillDetailBean;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.bean.EventDetailBean;
import com.dravotor.property.manager.bean.OrderDetailBean;
import com.dravotor.property.manager.bean.result.BillDetailResult;
import com.dravotor.property.manager.bean.result.ContinueOrderListResult;
import com.dravotor.property.manager.bean.result.EventDetailResult;
import com.dravotor.property.manager.bean.result.NetReqResult;
import com.dravotor.property.manager.bean.result.OrderDetailResult;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.ui.dialog.NotifyDialog;
import com.dravotor.property.manager.ui.fragment.BillEventDetailContentFragment;
import com.dravotor.property.manager.ui.fragment.CommonEventDetailContentFragment;
import com.dravotor.property.manager.ui.fragment.OrderEventDetailContentFragment;
import com.dravotor.property.manager.ui.fragment.PersonInforFragment;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.UIHelper;
import com.dravotor.property.manager.widget.ImageBt;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;

import org.apache.http.Header;

/**
 * Detail screen for one event. It shows a person-info fragment and a content fragment picked by
 * eventType, and action buttons that depend on handleStatus and userType. It returns RESULT_CODE_OK
 * with the event's id, worker and flow status when the caller's list must refresh, otherwise
 * RESULT_CODE_CANCEL.
 */
public class EventDetailActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * These views are assigned by the ViewBinder during bind and nulled on unbind, which is why
	 * they are package-visible rather than private.
	 */
	@Bind(R.id.linearLayoutTaskAction)
	LinearLayout linearLayoutAction;
	@Bind(R.id.buttonSetValid)
	ImageBt buttonSetValid;
	@Bind(R.id.buttonAction)
	ImageBt buttonAction;
	@Bind(R.id.linearLayoutInvalid)
	LinearLayout linearLayoutInvalid;
	@Bind(R.id.container_details)
	FrameLayout containerDetails;

	/**
	 * Comes from the bundle's event_type, not from eventBriefBean. It selects the content
	 * fragment, the request type and the result class mHandler parses, while initTitleBar and the
	 * bill check in initButton read the bean's own type instead.
	 */
	private int eventType;
	private EventBriefBean eventBriefBean;
	/**
	 * The undo or done status from the bundle; together with userType it decides which buttons
	 * initButton shows.
	 */
	private int handleStatus;

	/**
	 * Set only from the worker selection result and returned as event_worker, so it is still null
	 * when the screen closes after an invalidate or finish.
	 */
	private String worker;
	/**
	 * Makes finishActivity return RESULT_CODE_OK; it becomes true only after a successful
	 * invalidate, finish or worker selection.
	 */
	private boolean isNeedUpdateListview = false;
	private int userType;
	/**
	 * Starts as the bean's flow status. Whichever action succeeds overwrites it with accept,
	 * invalid or done, and it is returned as event_flow_status.
	 */
	private int flowStatus;

	@Override
	public int bindLayout() {
		return R.layout.activity_event_details;
	}

	/**
	 * The bean and the status fields must be read before the helpers below, because each helper
	 * reads them. The bundle under BUNDLE_KEY_ARGS is also passed to both fragments as their
	 * arguments.
	 */
	@Override
	public void initView(View view) {
		Intent data = getIntent();
		if (null == data) {
			throw new RuntimeException(
					"you must provide a page info to display");
		}
		Bundle bundle = getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
		eventBriefBean = (EventBriefBean) bundle
				.getSerializable("event_oject");
		handleStatus = bundle.getInt("event_handle_status");
		eventType = bundle.getInt("event_type");
		// The logged-in user's role, manager or worker; it picks the button labels and what
		// buttonAction does.
		userType = AppContext.getInstance().getLoginUser().getUserType();
		flowStatus = eventBriefBean.getFlowStatus();

		initTitleBar();
		initPersonInfoFragment(data);
		initContentFragment(data);
		initButton();
		updateValid();
	}

	/**
	 * Reads the bean's flow status, not the local flowStatus, so a later change to flowStatus does
	 * not change the banner.
	 */
	private void updateValid() {
		if (Constants.flow_status_invalid == eventBriefBean.getFlowStatus()) {
			linearLayoutInvalid.setVisibility(View.VISIBLE);
		} else {
			linearLayoutInvalid.setVisibility(View.GONE);
		}
	}

	/**
	 * Apply and repair events show the event's own name, each other listed type gets a fixed
	 * title, and an unmatched type leaves the title empty. The back button also goes through
	 * finishActivity, so a result is always set.
	 */
	private void initTitleBar() {
		String titleText = "";
		if (eventBriefBean.getEventType() == Constants.eventType_apply) {
			titleText = eventBriefBean.getName();
		} else if (eventBriefBean.getEventType() == Constants.eventType_repair) {
			titleText = eventBriefBean.getName();
		} else if (eventBriefBean.getEventType() == Constants.eventType_bill) {
			titleText = "收费详情";
		} else if (eventBriefBean.getEventType() == Constants.eventType_food) {
			titleText = "送米详情";
		} else if (eventBriefBean.getEventType() == Constants.eventType_water) {
			titleText = "送水详情";
		} else if (eventBriefBean.getEventType() == Constants.eventType_xiche) {
			titleText = "洗车详情";
		} else if (eventBriefBean.getEventType() == Constants.eventType_jiazheng) {
			titleText = "家政详情";
		} else if (eventBriefBean.getEventType() == Constants.eventType_others) {
			titleText = "其他工作";
		} else if (eventBriefBean.getEventType() == Constants.eventType_all) {
			titleText = "工作单";
		}
		setTitleBarText(titleText);
		setBackClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});
	}

	/**
	 * There are three visible layouts. A manager with an undone event gets both the dispatch and
	 * cannot-accept buttons, with cannot-accept hidden for bills. A worker with an undone event
	 * gets only the finish button, and so does a manager with a done event whose flow is accepted.
	 * Any other combination leaves the bar as the layout or hideContent left it, and since
	 * updateView calls this after hideContent, that means hidden. Click listeners are attached
	 * only to buttons that are shown.
	 */
	private void initButton() {
		if (handleStatus == Constants.handle_status_undo) {
			if (userType == Constants.app_type_manager) {
				linearLayoutAction.setVisibility(View.VISIBLE);
				buttonAction.setOnClickListener(this);
				buttonAction.setTextViewText("开始派单");
				buttonAction.setImageResource(R.drawable.bg_button_accept_selector);
				buttonSetValid.setOnClickListener(this);
				buttonSetValid.setTextViewText("无法接单");
				buttonSetValid.setImageResource(R.drawable.bg_icon_valid_selector);
				// bill events do not show the set-invalid button
				if (eventBriefBean.getEventType() == Constants.eventType_bill) {
					buttonSetValid.setVisibility(View.GONE);
				}
			} else if (userType == Constants.app_type_worker) {
				linearLayoutAction.setVisibility(View.VISIBLE);
				buttonAction.setTextViewText("完成工作");
				buttonAction.setOnClickListener(this);
				buttonAction.setImageResource(R.drawable.bg_button_accept_selector);
				buttonSetValid.setVisibility(View.GONE);
			}
		} else if (handleStatus == Constants.handle_status_done) {
			linearLayoutAction.setVisibility(View.GONE);
			if (userType == Constants.app_type_manager
					&& eventBriefBean.getFlowStatus() == Constants.flow_status_accept) {
				linearLayoutAction.setVisibility(View.VISIBLE);
				buttonAction.setTextViewText("完成工作");
				buttonAction.setOnClickListener(this);
				buttonAction.setImageResource(R.drawable.bg_button_accept_selector);
				buttonSetValid.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Apply and repair get the common fragment, bill gets the bill fragment, and every other type
	 * gets the order fragment. This choice must match the updateView overload mHandler calls,
	 * because each overload forwards only to its own fragment class. Any failure here is rethrown
	 * as IllegalArgumentException.
	 */
	private void initContentFragment(Intent data) {
		try {
			Fragment fragment;
			if (eventType == Constants.eventType_apply || eventType == Constants.eventType_repair) {
				fragment = CommonEventDetailContentFragment.class.newInstance();
			} else if (eventType == Constants.eventType_bill) {
				fragment = BillEventDetailContentFragment.class.newInstance();
			} else {
				fragment = OrderEventDetailContentFragment.class.newInstance();
			}
			mFragment = new WeakReference<Fragment>(fragment);
			Bundle args = data.getBundleExtra("BUNDLE_KEY_ARGS");
			if (args != null)
				fragment.setArguments(args);
			FragmentTransaction trans = getSupportFragmentManager()
					.beginTransaction();
			trans.replace(R.id.container_details, fragment, TAG);
			// commitAllowingStateLoss lets the commit go through even if the activity's state was
			// already saved; the transaction may then be lost on restore.
			trans.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(
					"generate fragment error. by value:");
		}
	}

	/**
	 * Puts the person fragment into container_person with the same argument bundle. It is not
	 * stored in mFragment, so detail responses never update it.
	 */
	private void initPersonInfoFragment(Intent data) {
		try {
			Fragment fragment = PersonInforFragment.class.newInstance();
			Bundle args = data.getBundleExtra("BUNDLE_KEY_ARGS");
			if (args != null)
				fragment.setArguments(args);
			FragmentTransaction trans = getSupportFragmentManager()
					.beginTransaction();
			trans.replace(R.id.container_person, fragment, TAG);
			trans.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(
					"generate fragment error. by value:");
		}
	}

	/**
	 * Details, the banner and the action bar stay hidden until a successful response calls an
	 * updateView overload, so a failed or rejected load leaves them hidden.
	 */
	@Override
	public void doBusiness(Context mContext) {
		hideContent();
		showWaitDialog("读取详情中,请稍后...");
		DravotorApi.infoDetail(eventBriefBean.getEventId(), eventType, mHandler);

	}

	@Override
	public void resume() {
		// nothing
	}

	@Override
	public void destroy() {
		// nothing
	}

	/**
	 * For a manager, the same button dispatches while the flow is not accepted and finishes once
	 * it is, matching the labels initButton set. Any non-manager always finishes.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.buttonSetValid:
			actionSetEventInvalid();
			break;
		case R.id.buttonAction:
			if (userType == Constants.app_type_manager) {
				if (eventBriefBean.getFlowStatus() == Constants.flow_status_accept) {
					actionFinishTask();
				} else {
					actionGotoWorkerSelect();
				}
			} else {
				actionFinishTask();
			}
			break;
		}
	}

	/**
	 * opens the worker selection for this event
	 */
	public void actionGotoWorkerSelect() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("event_oject", eventBriefBean);
		bundle.putInt("event_handle_status", handleStatus);
		bundle.putInt("event_type", eventType);
		// REQUEST_CODE_EVENT_WORKER is the only request onActivityResult handles. The bundle repeats the keys
		// this screen received.
		UIHelper.showSelectWorkeActivityForResult(this,
				Constants.REQUEST_CODE_EVENT_WORKER, bundle);
	}

	/**
	 * asks for confirmation and marks the event as invalid
	 */
	public void actionSetEventInvalid() {
		// Nothing is sent until the dialog's right button is tapped.
		final NotifyDialog notifyDialog = new NotifyDialog(this,
				R.style.dialog_waiting);
		notifyDialog.setTextViewNotify("您确定设置为无效?");
		notifyDialog.setRightOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				notifyDialog.dismiss();
				showWaitDialog("提交中, 请稍后");
				// This call, with -1 as the third argument, is how this screen sets the event
				// invalid. mInvalidHandler handles the result.
				DravotorApi
						.taskAssign(eventBriefBean.getEventId(), eventType,
								-1, mInvalidHandler);

			}
		});
		notifyDialog.show();
	}

	/**
	 * asks for confirmation and finishes the task
	 */
	public void actionFinishTask() {
		final NotifyDialog notifyDialog = new NotifyDialog(this,
				R.style.dialog_waiting);
		// ALIA, WX and unmatched pay types get the plain confirmation, while pay_type_COD also
		// asks whether the fee was received.
		if (eventBriefBean.getPayType() == Constants.pay_type_ALIA
				|| eventBriefBean.getPayType() == Constants.pay_type_WX) {
			notifyDialog.setTextViewNotify("您确定已经完成工作了吗?");
		} else if (eventBriefBean.getPayType() == Constants.pay_type_COD) {
			notifyDialog.setTextViewNotify("您确定已经完成相应工作,\n并且收到相应费用了么?");
		} else {
			notifyDialog.setTextViewNotify("您确定已经完成工作了吗?");
		}
		notifyDialog.setRightOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				notifyDialog.dismiss();
				showWaitDialog("提交中, 请稍后");
				DravotorApi.taskFinish(eventBriefBean.getEventId(), eventType,
						mFinishHandler);
			}

		});
		notifyDialog.show();
	}

	@Override
	public void onBackPressed() {
		// Routed through finishActivity so the caller always receives RESULT_CODE_OK or RESULT_CODE_CANCEL.
		finishActivity();
	}

	/**
	 * Every close path ends here. When isNeedUpdateListview is set, the bundle under
	 * intent_bundle_event carries the event id, worker and flowStatus. For example, after a
	 * successful finish it holds the bean's event id, a null event_worker and flow_status_done.
	 * Otherwise the caller gets an empty intent with RESULT_CODE_CANCEL.
	 */
	protected void finishActivity() {
		Intent intent = new Intent();

		if (isNeedUpdateListview) {
			Bundle bundle = new Bundle();
			bundle.putInt("event_id",
					eventBriefBean.getEventId());
			bundle.putString("event_worker", worker);
			bundle.putInt("event_flow_status", flowStatus);
			intent.putExtra("intent_bundle_event", bundle);
			setResult(Constants.RESULT_CODE_OK, intent);
		} else {
			setResult(Constants.RESULT_CODE_CANCEL, intent);
		}
		finish();
	}

	/**
	 * Only an OK result for the worker request is acted on: the chosen worker is read from the
	 * returned bundle, the flow is recorded as accepted, and the screen closes so the caller's
	 * list refreshes. Any other request or result code leaves the screen open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		switch (requestCode) {
		case Constants.REQUEST_CODE_EVENT_WORKER:
			switch (resultCode) {
			case Constants.RESULT_CODE_OK:
				Bundle bundle = data
						.getBundleExtra("intent_bundle_event");
				worker = bundle.getString("event_worker");
				flowStatus = Constants.flow_status_accept;
				isNeedUpdateListview = true; // update the view
				finishActivity();
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * async http response handler for setting the event invalid
	 **/
	private final AsyncHttpResponseHandler mInvalidHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				// Any exception while parsing or handling the body goes to onFailure from the
				// catch below. A null bean gets a generic failure toast. On OK the flow is
				// recorded as invalid and the screen closes, and a token error sends the user to
				// login.
				NetReqResult netReqResult = JsonUtils.toBean(
						NetReqResult.class, new ByteArrayInputStream(
								responseBody));
				hideWaitDialog();
				if (null != netReqResult) {
					if (netReqResult.OK()) {
						UIHelper.ToastMessage(EventDetailActivity.this,
								"操作成功");
						isNeedUpdateListview = true;
						flowStatus = Constants.flow_status_invalid;
						finishActivity();
					} else {
						if (netReqResult.TokenInvalid()) {
							UIHelper.ToastMessage(EventDetailActivity.this,
									"账号异地登录,需要重新登录");
							UIHelper.showLoginActivity(getActivity());
						} else {
							UIHelper.ToastMessage(EventDetailActivity.this,
									netReqResult.getErrorMsg());
						}
					}
				} else {
					UIHelper.ToastMessage(EventDetailActivity.this, "操作失败");
				}
			} catch (Exception e) {
				onFailure(statusCode, headers, responseBody, e);
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			UIHelper.ToastMessage(EventDetailActivity.this, "操作失败");
			hideWaitDialog();
		}

		// The library calls this after onSuccess or onFailure, so the wait dialog is hidden on
		// every path.
		@Override
		public void onFinish() {
			hideWaitDialog();
		}
	};

	/**
	 * Same flow as mInvalidHandler, but it records status 4 after a finish.
	 */
	private final AsyncHttpResponseHandler mFinishHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				// Mirrors mInvalidHandler; the only difference is that success records
				// flow_status_done before closing.
				NetReqResult netReqResult = JsonUtils.toBean(
						NetReqResult.class, new ByteArrayInputStream(
								responseBody));
				hideWaitDialog();
				if (null != netReqResult) {
					if (netReqResult.OK()) {
						UIHelper.ToastMessage(EventDetailActivity.this,
								"操作成功");
						isNeedUpdateListview = true;
						flowStatus = Constants.flow_status_done;
						finishActivity();
					} else {
						if (netReqResult.TokenInvalid()) {
							UIHelper.ToastMessage(EventDetailActivity.this,
									"账号异地登录,需要重新登录");
							UIHelper.showLoginActivity(getActivity());
						} else {
							UIHelper.ToastMessage(EventDetailActivity.this,
									netReqResult.getErrorMsg());
						}
					}
				} else {
					UIHelper.ToastMessage(EventDetailActivity.this, "操作失败");
				}
			} catch (Exception e) {
				onFailure(statusCode, headers, responseBody, e);
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			UIHelper.ToastMessage(EventDetailActivity.this, "操作失败");
			hideWaitDialog();
		}

		@Override
		public void onFinish() {
			hideWaitDialog();
		}
	};

	/**
	 * async http response handler Used for initialization
	 **/
	private final AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				// The body is parsed with the result class that matches eventType, the same split
				// initContentFragment used, so the matching updateView overload reaches the
				// fragment that was actually created.
				if (eventType == Constants.eventType_apply
						|| eventType == Constants.eventType_repair) {
					EventDetailResult netReqResult = JsonUtils.toBean(
							EventDetailResult.class, new ByteArrayInputStream(
									responseBody));
					hideWaitDialog();
					if (null != netReqResult) {
						if (netReqResult.OK()) {
							updateView(netReqResult.getData());
						} else {
							if (netReqResult.TokenInvalid()) {
								UIHelper.ToastMessage(EventDetailActivity.this,
										"账号异地登录,需要重新登录");
								UIHelper.showLoginActivity(getActivity());
							} else {
								UIHelper.ToastMessage(getActivity(),
										netReqResult.getErrorMsg());
							}
						}
					} else {
						hideContent();
						UIHelper.ToastMessage(getActivity(), "获取详情失败,稍后再试...");
					}
				} else if (eventType == Constants.eventType_bill) {
					BillDetailResult netReqResult = JsonUtils.toBean(
							BillDetailResult.class, new ByteArrayInputStream(
									responseBody));
					hideWaitDialog();
					if (null != netReqResult) {
						if (netReqResult.OK()) {
							updateView(netReqResult.getData());
						} else {
							UIHelper.ToastMessage(getActivity(),
									netReqResult.getErrorMsg());
						}
					} else {
						hideContent();
						UIHelper.ToastMessage(getActivity(), "获取详情失败,稍后再试...");
					}
				} else {
					OrderDetailResult netReqResult = JsonUtils.toBean(
							OrderDetailResult.class, new ByteArrayInputStream(
									responseBody));
					hideWaitDialog();
					if (null != netReqResult) {
						if (netReqResult.OK()) {
							updateView(netReqResult.getData());
						} else {
							UIHelper.ToastMessage(getActivity(),
									netReqResult.getErrorMsg());
						}
					} else {
						hideContent();
						UIHelper.ToastMessage(getActivity(), "获取详情失败,稍后再试...");
					}
				}
			} catch (Exception e) {
				onFailure(statusCode, headers, responseBody, e);
				e.printStackTrace();
			}
		}

		// This is also reached from the catch above, so a parse error hides the content just as a
		// network failure does.
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			UIHelper.ToastMessage(getActivity(), "获取详情失败,稍后再试...");
			hideWaitDialog();
			hideContent();
		}

		@Override
		public void onFinish() {
			hideWaitDialog();
		}
	};
	/**
	 * Set once in initContentFragment. Each forward below checks both that the fragment is still
	 * reachable and that its class matches, and otherwise skips the update.
	 */
	protected WeakReference<Fragment> mFragment;

	/**
	 * Used while loading and after a failed load. initButton and updateValid restore the bar and
	 * the banner when data arrives.
	 */
	void hideContent() {
		containerDetails.setVisibility(View.GONE);
		linearLayoutInvalid.setVisibility(View.GONE);
		linearLayoutAction.setVisibility(View.GONE);
	}

	/**
	 * initButton and updateValid must run again because hideContent hid the bar and the banner.
	 * Data is forwarded only if the fragment is still reachable and of the matching type.
	 */
	void updateView(EventDetailBean detailBean) {
		containerDetails.setVisibility(View.VISIBLE);
		initButton();
		updateValid();
		if (mFragment != null && mFragment.get() != null
				&& mFragment.get() instanceof CommonEventDetailContentFragment) {
			((CommonEventDetailContentFragment) mFragment.get()).updateView(detailBean);
		}
	}

	/**
	 * The bill counterpart of updateView(EventDetailBean); it forwards only to the bill fragment.
	 */
	void updateView(BillDetailBean detailBean) {
		containerDetails.setVisibility(View.VISIBLE);
		initButton();
		updateValid();
		if (mFragment != null && mFragment.get() != null
				&& mFragment.get() instanceof BillEventDetailContentFragment) {
			((BillEventDetailContentFragment) mFragment.get()).updateView(detailBean);
		}
	}

	/**
	 * The order counterpart. After forwarding, it starts the continuation-order request only if
	 * the order fragment was reached and the event's record status is record_status_add.
	 */
	void updateView(OrderDetailBean detailBean) {
		containerDetails.setVisibility(View.VISIBLE);
		initButton();
		updateValid();
		if (mFragment != null && mFragment.get() != null
				&& mFragment.get() instanceof OrderEventDetailContentFragment) {
			((OrderEventDetailContentFragment) mFragment.get()).updateView(detailBean);
			// 增加续单信息读取
			if (eventBriefBean.getRecordStatus() == Constants.record_status_add) {
				// mHandler's onSuccess has already hidden its own wait dialog before this one
				// opens; mContinueHandler hides this one.
				showWaitDialog("获取续单信息,请稍后...");
				DravotorApi.taskContinue(eventBriefBean.getEventId(),
						mContinueHandler);
			}
		}
	}

	/**
	 * Called from mContinueHandler on success. It passes the whole result object to the order
	 * fragment and does nothing if that fragment is gone or of another type.
	 */
	void updateContinueOrderView(
			ContinueOrderListResult continueOrderListResult) {
		if (mFragment != null && mFragment.get() != null
				&& mFragment.get() instanceof OrderEventDetailContentFragment) {
			((OrderEventDetailContentFragment) mFragment.get()).updateContinueOrderView(continueOrderListResult);
		}
	}

	/**
	 * Handles the continuation-order response like the action handlers, except that success only
	 * updates the fragment and keeps the screen open. A failure shows a toast and leaves the
	 * details already shown untouched.
	 */
	private final AsyncHttpResponseHandler mContinueHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				ContinueOrderListResult netReqResult = JsonUtils.toBean(
						ContinueOrderListResult.class,
						new ByteArrayInputStream(responseBody));
				hideWaitDialog();
				if (null != netReqResult) {
					if (netReqResult.OK()) {
						updateContinueOrderView(netReqResult);
					} else {
						if (netReqResult.TokenInvalid()) {
							UIHelper.ToastMessage(EventDetailActivity.this,
									"账号异地登录,需要重新登录");
							UIHelper.showLoginActivity(getActivity());
						} else {
							UIHelper.ToastMessage(EventDetailActivity.this,
									netReqResult.getErrorMsg());
						}
					}
				} else {
					UIHelper.ToastMessage(EventDetailActivity.this, "操作失败");
				}
			} catch (Exception e) {
				onFailure(statusCode, headers, responseBody, e);
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			UIHelper.ToastMessage(EventDetailActivity.this, "操作失败");
			hideWaitDialog();
		}

		@Override
		public void onFinish() {
			hideWaitDialog();
		}
	};
}
