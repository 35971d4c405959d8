/*
 * Lists the order rows of one event on its detail screen. The event type, handle status and
 * EventBriefBean come from the arguments. updateView adds the base order row, built from an
 * OrderDetailBean plus the event's payment and pay type, and sets a new OrderItemAdapter over
 * dataList. updateContinueOrderView appends follow-up order rows to the same list and refreshes
 * the adapter. updateView must run after onCreateView and before updateContinueOrderView, because
 * the latter reads detailBean and adapter.
 */
package com.dravotor.property.manager.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.adapter.OrderItemAdapter;
import com.dravotor.property.manager.base.BaseFragment;
import com.dravotor.property.manager.bean.ContinueOrderItemBean;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.bean.OrderDetailBean;
import com.dravotor.property.manager.bean.OrderDetailItemBean;
import com.dravotor.property.manager.bean.result.ContinueOrderListResult;
import com.dravotor.property.manager.commom.Constants;

import java.util.ArrayList;
import java.util.List;

public class OrderEventDetailContentFragment extends BaseFragment {
	
	@Bind(R.id.listView)
	ListView listView;
	
	private int eventType;
	private int handlestatus;
	private EventBriefBean eventBriefBean;
	
	/**
	 * The one row list shared by both update methods and the adapter; rows are only ever appended.
	 */
	List<OrderDetailItemBean> dataList = new ArrayList<OrderDetailItemBean>();
	
	OrderItemAdapter adapter;
	
	private OrderDetailBean detailBean;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
			// The default type here is eventType_repair, unlike the list fragment's eventType_all.
			eventType = bundle.getInt("event_type" , Constants.eventType_repair);
			handlestatus = bundle.getInt("event_handle_status" , Constants.handle_status_undo);
			eventBriefBean = (EventBriefBean)bundle.getSerializable("event_oject");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_order_detail_content, container, false);
		ButterKnife.bind(this, rootview);
		initViews();
		return rootview;
	}

	private void initViews() {
	}

	public void updateView(OrderDetailBean orderDetailBean) {
		this.detailBean = orderDetailBean;
		OrderDetailItemBean orderDetailItemBean = new OrderDetailItemBean();
		// The title defaults to the order name; the four event types checked below replace it with
		// a fixed label.
		String titleText = orderDetailBean.getName();
		if(eventBriefBean.getEventType() == Constants.eventType_food){
			titleText = "送米";
		}else if(eventBriefBean.getEventType() == Constants.eventType_water){
			titleText = "送水";
		}else if(eventBriefBean.getEventType() == Constants.eventType_xiche){
			titleText = "洗车";
		}else if(eventBriefBean.getEventType() == Constants.eventType_jiazheng){
			titleText = "家政服务";
		}
		orderDetailItemBean.setTitle(titleText);
		orderDetailItemBean.setRemark(orderDetailBean.getRemark());
		// The spec column keeps the order name even when the title was replaced.
		orderDetailItemBean.setGuige(orderDetailBean.getName());
		orderDetailItemBean.setNum(orderDetailBean.getNum());
		orderDetailItemBean.setTime(orderDetailBean.getTime());
		orderDetailItemBean.setWorker(orderDetailBean.getServicer());
		// The money comes from the event summary's payment, not from the order detail.
		orderDetailItemBean.setMoney(String.valueOf(eventBriefBean.getPayment()));
		orderDetailItemBean.setRecordStatus(Constants.record_status_normal);
		orderDetailItemBean.setPayType(eventBriefBean.getPayType());
		// Each call appends another base row and sets a fresh adapter, so calling twice shows two
		// base rows.
		dataList.add(orderDetailItemBean);
		adapter = new OrderItemAdapter(dataList, eventType, handlestatus, eventBriefBean, getActivity());
		listView.setAdapter(adapter);
	}
	
	public void updateContinueOrderView(ContinueOrderListResult continueOrderListResult){
		for(ContinueOrderItemBean continueOrderItemBean : continueOrderListResult.getList()){
			OrderDetailItemBean orderDetailItemBean = new OrderDetailItemBean();
			orderDetailItemBean.setTitle(continueOrderItemBean.getName());
			orderDetailItemBean.setRemark(continueOrderItemBean.getRemark());
			orderDetailItemBean.setGuige(continueOrderItemBean.getName());
			// Each follow-up order counts as quantity 1.
			orderDetailItemBean.setNum(1);
			orderDetailItemBean.setTime(continueOrderItemBean.getTime());
			// Follow-up rows take the servicer of the base order stored by updateView.
			orderDetailItemBean.setWorker(detailBean.getServicer());
			orderDetailItemBean.setMoney(String.valueOf(continueOrderItemBean.getPayment()));
			// record_status_add marks appended rows, while the base row uses record_status_normal.
			orderDetailItemBean.setRecordStatus(Constants.record_status_add);
			orderDetailItemBean.setPayType(continueOrderItemBean.getPayType());
			dataList.add(orderDetailItemBean);
		}
		adapter.notifyDataSetChanged();
	}
}
