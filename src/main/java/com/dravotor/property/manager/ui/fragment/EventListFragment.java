/*
 * Shows a paged list of event summaries filtered by the event type and handle status passed in the
 * arguments. Pages are requested through DravotorApi.infoEvents with the base class's mHandler,
 * and responses are parsed into EventBriefListResult. Each successful parse posts the server's
 * total to myHandler, which forwards handleStatus and the count to the hosting SimpleBackActivity.
 * removeEventBean and addEventBeanById edit the adapter, adjust totalNumber and post the new count
 * the same way. They also switch the empty layout between the no-data state and hidden.
 */
package com.dravotor.property.manager.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.adapter.EventBriefListAdapter;
import com.dravotor.property.manager.api.DravotorApi;
import com.dravotor.property.manager.base.BaseListFragment;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.bean.result.EventBriefListResult;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.ui.SimpleBackActivity;
import com.dravotor.property.manager.util.JsonUtils;
import com.dravotor.property.manager.util.UIHelper;
import com.dravotor.property.manager.widget.EmptyLayout;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 事件列表
 */
public class EventListFragment extends BaseListFragment<EventBriefBean> {

    /**
     * Both filters feed the request and the cache key; they stay 0 when no arguments bundle was
     * given.
     */
    private int eventType;
    private int handleStatus;
    private int pageSize = PAGE_SIZE;
    /**
     * Starts from the server total delivered by myHandler, then local removes and adds move it by
     * one each.
     */
    private int totalNumber = 0;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            eventType = bundle.getInt("event_type" , Constants.eventType_all);
            handleStatus = bundle.getInt("event_handle_status" , Constants.handle_status_undo);
        }
    }

    @Override
    protected EventBriefListAdapter getListAdapter() {
        return new EventBriefListAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The login token, both filters and the page are all in the key, so each user, filter and
        // page caches separately; for example, token "abc", type 2, status 0, page 1 gives
        // "abc_event_list_2_0_1".
        return AppContext.getInstance().getLoginUser().getToken() + "_event_list_"+eventType + "_"+handleStatus +"_"+mCurrentPage;
    }

    @Override
    protected EventBriefListResult parseList(InputStream is) throws Exception {
        EventBriefListResult list = JsonUtils.toBean(EventBriefListResult.class, is);
        // The total is only reported for a parsed, OK result; a failed or null parse leaves the
        // activity's count unchanged.
        if(list != null && list.OK()){
            Message message = new Message();
            message.what = 1;
            message.arg1 = list.getData().getTotal();
            // The count goes through a Handler message, so updateView runs on the thread whose
            // Looper myHandler was created on.
            myHandler.sendMessage(message);
        }
        return list;
    }

    @Override
    protected EventBriefListResult readList(Serializable seri) {
        return (EventBriefListResult) seri;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    protected void sendRequestData() {
        // The API gets mCurrentPage + 1, so the base class's page 0 is requested as page 1.
        DravotorApi.infoEvents(eventType, handleStatus ,mCurrentPage+1,pageSize, mHandler);
    }
    
    @Override
    protected void executeOnLoadDataSuccess(List<EventBriefBean> data) {
    	super.executeOnLoadDataSuccess(data);
    	// Checked after the base class has merged the page, so an empty first page shows the
    	// no-data layout.
    	if(mAdapter.getData().isEmpty()){
    		setNoData();
    	}
    }

	private void setNoData() {
		mErrorLayout.setErrorType(EmptyLayout.NODATA);
		mErrorLayout.setErrorImag(R.drawable.page_icon_empty);
		mErrorLayout.setErrorMessage(getResources().getString(R.string.no_data));
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

    	EventBriefBean bean = mAdapter.getItem(position);
		if(bean != null){
			Bundle bundle = new Bundle();
			// The "event_oject" key must match the key read by OrderEventDetailContentFragment and
			// PersonInforFragment.
			bundle.putSerializable("event_oject" , bean);
			bundle.putInt("event_handle_status" , handleStatus);
			// Uses the bean's own type rather than the list filter, so the detail screen gets a
			// concrete type even when this list shows all types.
			bundle.putInt("event_type" , bean.getEventType());
			UIHelper.showEventDetailActivityForResult(getActivity(), Constants.REQUEST_CODE_EVENT_DETAILS, bundle);
		}
    }
    
    
    Handler myHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
        	switch (msg.what) {
			case 1:
				// Keeps the field in step with the posted count so later local edits count from
				// it.
				totalNumber = msg.arg1;
				((SimpleBackActivity) getActivity()).updateView(handleStatus, totalNumber);
				break;
			default:
				break;
			}
        	super.handleMessage(msg);
        };
    };
    
	/**
	 * Removes at most the first event with the id; the break also stops the for-each right after
	 * the removal instead of going on over the changed list. Example: a total of 5 is posted as 4.
	 */
	public void removeEventBean(int eventId) {
		for(EventBriefBean eventBean : mAdapter.getData()){
			if(eventBean.getEventId() == eventId){
				mAdapter.removeItem(eventBean);
				totalNumber --;
				Message message = new Message();
				message.what = 1;
				message.arg1 = totalNumber;
				myHandler.sendMessage(message);
				break;
			}
		}
		// Runs even when no id matched, so an already empty list keeps the no-data layout.
		if(mAdapter.getData().isEmpty()){
    		setNoData();
    	}
	}
	
	/**
	 * Linear search over the loaded items; returns null when the id is not among them.
	 */
	public EventBriefBean getEventBeanById(int eventId) {
		for(EventBriefBean eventBean : mAdapter.getData()){
			if(eventBean.getEventId() == eventId){
				return eventBean;
			}
		}
		return null;
	}
	
	public EventBriefBean addEventBeanById(EventBriefBean eventBean) {
		// Stamps the finish time with the current milliseconds, which PersonInforFragment shows
		// because it is no longer -1.
		eventBean.setFinishTimestamp(new Date().getTime());
		// New events go to the top; a total of 4 is posted as 5.
		mAdapter.addItem(0, eventBean);
		totalNumber ++;
		Message message = new Message();
		message.what = 1;
		message.arg1 = totalNumber;
		myHandler.sendMessage(message);
		if(!mAdapter.getData().isEmpty()){
			// HIDE_LAYOUT replaces the NODATA that setNoData set.
			mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    	}
		return null;
	}
}
