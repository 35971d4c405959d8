/*
 * Supplies a list view with one row per parking bill item, inflating layout_parking_item and
 * filling three text views from each BillItemBean. Rows are reused through a ViewHolder stored as
 * the view's tag, so findViewById runs only when a new row is inflated.
 */
package com.dravotor.property.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.bean.BillItemBean;

import java.util.List;

public class BillParkingAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mLayoutInflater;
	private List<BillItemBean> lists;

	public BillParkingAdapter(List<BillItemBean> lists, Context context) {
		this.context = context;
		this.lists = lists;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return lists == null ? 0 : lists.size();
	}

	@Override
	public BillItemBean getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the item id, so ids do not follow an item if the list changes
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.layout_parking_item,
					parent, false);
			viewHolder.textViewdate = (TextView) convertView
					.findViewById(R.id.textViewdate);
			viewHolder.textViewNo = (TextView) convertView
					.findViewById(R.id.textViewNo);
			viewHolder.textViewNoBill = (TextView) convertView
					.findViewById(R.id.textViewNoBill);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		BillItemBean billItemBean = lists.get(position);
		viewHolder.textViewdate.setText(billItemBean.getRemainingDays());
		viewHolder.textViewNo.setText(billItemBean.getCarNo());
		// The payment is shown after a yen sign; for example, a payment of 120 renders as ¥120.
		viewHolder.textViewNoBill.setText("¥" + billItemBean.getPayment());
		return convertView;
	}

	class ViewHolder {
		TextView textViewdate;
		TextView textViewNo;
		TextView textViewNoBill;
	}

}
