/*
 * Adapter that shows a list of bill items, one row per item, with the item name and its payment
 * prefixed by a yuan sign. Of the constructor's arguments, only the item list and an inflater are
 * kept. A null list shows as empty.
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
import com.dravotor.property.manager.bean.EventBriefBean;

import java.util.List;

/**
 * 物业费账单条目: 名称与金额
 */
public class BillPropertyAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private List<BillItemBean> lists;

	public BillPropertyAdapter(List<BillItemBean> lists, BillDetailBean billDetailData,
			EventBriefBean eventBriefBean, Context context) {
		this.lists = lists;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return lists == null ? 0 : lists.size();
	}

	@Override
	public BillItemBean getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are and only their two texts are rewritten, so each
		// bind fully overwrites what the previous item showed.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.layout_property_item, parent, false);
		}
		BillItemBean billItemBean = lists.get(position);
		((TextView) convertView.findViewById(R.id.textViewPropertyItem)).setText(billItemBean.getName());
		((TextView) convertView.findViewById(R.id.textViewPropertyMoney)).setText("¥" + billItemBean.getPayment());
		return convertView;
	}
}
