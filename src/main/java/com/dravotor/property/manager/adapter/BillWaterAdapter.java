/*
 * Adapts a list of BillItemBean rows for one bill, whose type comes from a single BillDetailBean
 * shared by all rows. Each row inflates layout_water_item once and keeps its three text views in a
 * MyGridViewHolder tag for reuse. Every getView call refills the row. The bill's type decides the
 * wording of the description line, while the current and history charges come from the row's own
 * item.
 */
package com.dravotor.property.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.bean.BillDetailBean;
import com.dravotor.property.manager.bean.BillItemBean;
import com.dravotor.property.manager.commom.Constants;

import java.util.List;

public class BillWaterAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mLayoutInflater;
	private List<BillItemBean> dataList;
	/**
	 * Read on every getView call to pick the description wording, and the same bill applies to
	 * every row.
	 */
	private BillDetailBean billDetailData;

	public BillWaterAdapter(List<BillItemBean> dataList,
			BillDetailBean billDetailData, Context context) {
		this.context = context;
		this.dataList = dataList;
		this.billDetailData = billDetailData;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public BillItemBean getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGridViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MyGridViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.layout_water_item,
					parent, false);
			viewHolder.textViewCurrentDesc = (TextView) convertView
					.findViewById(R.id.textViewCurrentDesc);
			viewHolder.textViewCurrentMoney = (TextView) convertView
					.findViewById(R.id.textViewCurrentMoney);
			viewHolder.textViewremainmoney = (TextView) convertView
					.findViewById(R.id.textViewremainmoney);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyGridViewHolder) convertView.getTag();
		}
		BillItemBean billMonthlyBean = dataList.get(position);
		// Water bills put the item's tonnage inside the label, so a ton value of 12 yields the
		// label, then 12, then the ton unit. Energy-consumption bills show a fixed label with no
		// amount.
		if (billDetailData.getBillType() == Constants.bill_type_water) {
			viewHolder.textViewCurrentDesc.setText("本月水费: "
					+ billMonthlyBean.getTon() + "吨");
		} else if (billDetailData.getBillType() == Constants.bill_type_energy_consumption) {
			viewHolder.textViewCurrentDesc.setText("本月能耗费: ");
		}
		viewHolder.textViewCurrentMoney.setText(billMonthlyBean
				.getCurrentCharge());
		viewHolder.textViewremainmoney.setText("¥"
				+ billMonthlyBean.getHistoryCharge());
		return convertView;
	}

	class MyGridViewHolder {
		TextView textViewCurrentDesc;
		TextView textViewCurrentMoney;
		TextView textViewremainmoney;
	}
}
