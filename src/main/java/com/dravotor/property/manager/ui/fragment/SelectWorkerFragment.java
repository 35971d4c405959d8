/*
 * Loads the workers who can take an event of the given type and shows them in a grid for picking.
 * onCreateView binds the views and then sends DravotorApi.pms, whose response lands in mHandler. A
 * successful response fills listWorkerBean and builds the WorkerAdapter. The host reads the chosen
 * worker through getSelectWorkerBean, which returns null until a list has loaded.
 */
package com.dravotor.property.manager.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.adapter.WorkerAdapter;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseFragment;
import com.dravotor.property.manager.bean.WorkerBean;
import com.dravotor.property.manager.bean.result.WorkListResult;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.UIHelper;
import com.dravotor.property.manager.widget.NoScrollGridView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SelectWorkerFragment extends BaseFragment {

	@Bind(R.id.noScrollGridView1)
	NoScrollGridView noScrollGridView;
	
	/**
	 * Results are appended, not replaced, so the list keeps entries from earlier loads in this
	 * fragment instance.
	 */
	List<WorkerBean> listWorkerBean = new ArrayList<WorkerBean>();
	private int eventType;
	private int status;
	
	private WorkerAdapter workerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			eventType = bundle.getInt("event_type", Constants.eventType_repair);
			status = bundle.getInt("event_handle_status", Constants.handle_status_undo);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(
				R.layout.fragment_event_detail_work, container, false);
		ButterKnife.bind(this, rootview);
		// Sent after binding so the grid field is set when the response arrives.
		DravotorApi.pms(eventType, mHandler);
		return rootview;
	}

	void updateView(){
		workerAdapter = new WorkerAdapter(listWorkerBean, getActivity());
		// The response may come after the views were unbound, so the adapter is kept even when
		// there is no grid to attach it to.
		if (noScrollGridView != null) {
			noScrollGridView.setAdapter(workerAdapter);
		}
	}
	
	public WorkerBean getSelectWorkerBean(){
		// Delegates to the adapter's selection; null before the worker list has loaded.
		if(workerAdapter != null){
			return workerAdapter.getSelectWorkerBean();
		}else{
			return null;
		}
	}
	

	private final AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		
		@Override
		public void onFinish() {
			// Called after success or failure, so the wait dialog is hidden on every path.
			hideWaitDialog();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				WorkListResult netReqResult = JsonUtils.toBean(WorkListResult.class, new ByteArrayInputStream(responseBody));
				hideWaitDialog();
				if (netReqResult != null) {
					if (netReqResult.OK()) {
						// Only an OK result changes the list and rebuilds the adapter.
						listWorkerBean.addAll(netReqResult.getList());
						updateView();
					} else if (netReqResult.TokenInvalid()) {
						UIHelper.ToastMessage(getActivity(), "账号异地登录,需要重新登录");
						UIHelper.showLoginActivity(getActivity());
					} else {
						UIHelper.ToastMessage(getActivity(), netReqResult.getErrorMsg());
					}
				} else {
					// A response that cannot be turned into a result gets this fixed toast.
					UIHelper.ToastMessage(getActivity(), "修改失败");
				}
			} catch (Exception e) {
				// Parse or UI errors go to onFailure, which hides the dialog and shows a toast.
				onFailure(statusCode, headers, responseBody, e);
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			hideWaitDialog();
			// Any network failure or caught exception shows the same generic toast.
			AppContext.showToast("网络问题");
		}
	};
}
