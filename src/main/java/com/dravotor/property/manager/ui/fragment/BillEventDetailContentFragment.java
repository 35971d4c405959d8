/*
 * Shows a bill event's details and fills them in two stages. onCreate takes the event brief from
 * the fragment arguments. onCreateView inflates the layout, binds the views and shows the brief's
 * title and total right away. Later, updateView receives a BillDetailBean and picks a list adapter
 * by bill type, fills the header rows for property bills and shows or hides the worker row by the
 * brief's flow status. updateView writes to bound views, so it must only be called after
 * onCreateView has run.
 */
package com.dravotor.property.manager.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.adapter.BillParkingAdapter;
import com.dravotor.property.manager.adapter.BillPropertyAdapter;
import com.dravotor.property.manager.adapter.BillWaterAdapter;
import com.dravotor.property.manager.base.BaseFragment;
import com.dravotor.property.manager.bean.BillDetailBean;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.commom.Constants;

public class BillEventDetailContentFragment extends BaseFragment {
	private int status;
	private int eventType;
	private EventBriefBean eventBriefBean;
	private BillDetailBean billDetailBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments, eventBriefBean stays null, and initViews reads it unconditionally, so
		// callers must pass the brief under "event_oject".
		if (bundle != null) {
			// Missing keys fall back to the repair event type and the undone handling status.
			eventType = bundle.getInt("event_type", Constants.eventType_repair);
			status = bundle.getInt("event_handle_status", Constants.handle_status_undo);

			eventBriefBean = (EventBriefBean) bundle.getSerializable("event_oject");
		}
	}

	/**
	 * Package-visible so the generated view binder can assign these fields directly.
	 */
	@Bind(R.id.textViewTotalUnit) TextView textViewTotalUnit;
	@Bind(R.id.textViewAddress) TextView textViewAddress;
	@Bind(R.id.listView) ListView listView;
	@Bind(R.id.textViewTotal) TextView textViewTotal;
	@Bind(R.id.textViewPrice) TextView textViewPrice;
	@Bind(R.id.textViewTitle) TextView textViewTitle;
	@Bind(R.id.linearLayoutParkTitle) LinearLayout linearLayoutParkTitle;
	@Bind(R.id.linearLayoutWorker) LinearLayout linearLayoutWorker;
	@Bind(R.id.textViewWorker) TextView textViewWorker;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_bill_detail_content, container, false);
		// Binding has to happen before initViews because initViews writes to the bound TextViews.
		ButterKnife.bind(this, rootview);
		initViews();
		return rootview;
	}

	private void initViews() {
		textViewTitle.setText(eventBriefBean.getName());
		// The yuan sign is prepended to the raw payment value, so a payment of 120.5 shows as
		// "¥120.5".
		textViewTotal.setText("¥" + eventBriefBean.getPayment());
	}

	public void updateView(BillDetailBean billDetailData) {
		textViewTitle.setText(billDetailData.getName());
		// The total still comes from the brief's payment, not from the detail bean passed in.
		textViewTotal.setText("¥" + eventBriefBean.getPayment());

		// Hidden first and shown again only for property bills, so visibility from an earlier call
		// never carries over to another bill type.
		linearLayoutParkTitle.setVisibility(View.GONE);
		// A bill type outside these four sets no new adapter, so the list keeps whatever adapter
		// it had before.
		if (billDetailData.getBillType() == Constants.bill_type_parking) {// 停车
			BillParkingAdapter adapter = new BillParkingAdapter(billDetailData.getDetailList(), getActivity());
			listView.setAdapter(adapter);
		} else if (billDetailData.getBillType() == Constants.bill_type_property) {// 物业
			linearLayoutParkTitle.setVisibility(View.VISIBLE);
			textViewAddress.setText("房间号: " + eventBriefBean.getUserAddress());
			textViewTotalUnit.setText("总面积: " + billDetailData.getHouseArea() + billDetailData.getHouseAreaUnit());
			textViewPrice.setText("单价: " + billDetailData.getUnitPrice() + "元/" + billDetailData.getUnitPriceUnit());

			// Property bills are listed without row dividers; the other types keep the layout's
			// divider.
			listView.setDivider(null);
			BillPropertyAdapter adapter = new BillPropertyAdapter(billDetailData.getDetailList(), billDetailData, eventBriefBean, getActivity());
			listView.setAdapter(adapter);

		} else if (billDetailData.getBillType() == Constants.bill_type_water) {// 水费
			if (billDetailData.getName() == null || billDetailData.getName().length() == 0) {
				textViewTitle.setText("水费");
			}
			BillWaterAdapter adapter = new BillWaterAdapter(billDetailData.getDetailList(), billDetailData, getActivity());
			listView.setAdapter(adapter);
		} else if (billDetailData.getBillType() == Constants.bill_type_energy_consumption) {// 能耗费
			if (billDetailData.getName() == null || billDetailData.getName().length() == 0) {
				textViewTitle.setText("能耗费");
			}
			// Energy bills use the same adapter and arguments as water bills; only the fallback
			// title differs.
			BillWaterAdapter adapter = new BillWaterAdapter(billDetailData.getDetailList(), billDetailData, getActivity());
			listView.setAdapter(adapter);
		}

		// worker;
		{
			// The worker row is shown, filled with the detail's worker, only for the accept and
			// done states; undo, invalid and any other status hide it.
			if (eventBriefBean.getFlowStatus() == Constants.flow_status_undo) {
				linearLayoutWorker.setVisibility(View.GONE);
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_accept) {
				linearLayoutWorker.setVisibility(View.VISIBLE);
				textViewWorker.setText(billDetailData.getWorker());
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_done) {
				linearLayoutWorker.setVisibility(View.VISIBLE);
				textViewWorker.setText(billDetailData.getWorker());
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_invalid) {
				linearLayoutWorker.setVisibility(View.GONE);
			} else {
				linearLayoutWorker.setVisibility(View.GONE);
			}
		}
	}

}
