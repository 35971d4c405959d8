package com.dravotor.property.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.bean.WorkerBean;

import java.util.List;

public class WorkerAdapter extends BaseAdapter {

	private List<WorkerBean> files;

	private Context context;

	/**
	 * Position of the single selected worker, or -1 when nothing is selected.
	 */
	private int typeLastItem = -1;

	private LayoutInflater mLayoutInflater = null;

	public WorkerAdapter(List<WorkerBean> files, Context context) {

		this.context = context;
		this.files = files;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	@Override
	public WorkerBean getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public WorkerBean getSelectWorkerBean(){
		// Returns null until a radio image has been tapped. The stored index is a position, so it
		// assumes the list has not changed since.
		return   typeLastItem == -1? null : files.get(typeLastItem);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyGridViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MyGridViewHolder();
			convertView = mLayoutInflater
					.inflate(R.layout.grid_item, parent, false);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.item_RadioImg);
			viewHolder.text = (TextView) convertView
					.findViewById(R.id.item_RadioText);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (MyGridViewHolder) convertView.getTag();
		}

		// The icon follows each bean's own selected flag, not typeLastItem.
		if (files.get(position).isSelected()) {
			viewHolder.imageView.setImageResource(R.drawable.icon_select);
		} else {
			viewHolder.imageView.setImageResource(R.drawable.icon_noselect);
		}
		// A new listener is set on every bind so a recycled row acts on its current position. Only
		// the image takes taps, not the text.
		viewHolder.imageView.setOnClickListener(new radioButtonListener(
				position));
		viewHolder.text.setText(files.get(position).getPmName());

		return convertView;
	}

	/**
	 * 重写OnClickListener接口
	 * 
	 */

	class radioButtonListener implements View.OnClickListener {

		private int position;

		public radioButtonListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			// Tapping the already selected item does nothing, so a selection cannot be cleared
			// this way.
			if (typeLastItem != position) {
				if (typeLastItem != -1) {
					// Clearing the previous flag before setting the new one keeps at most one bean
					// marked selected.
					files.get(typeLastItem).setSelected(false);
				}

				files.get(position).setSelected(true);
				typeLastItem = position;
				WorkerAdapter.this.notifyDataSetChanged();
			}

		}

		
	}

	class MyGridViewHolder {
		ImageView imageView;
		TextView text;
	}
}
