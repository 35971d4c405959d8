/*
 * Shows workers in a grid of icon-and-name cells and lets the user pick one worker, radio-button
 * style. Clicking an icon clears the flag on the previously chosen bean, sets it on the clicked
 * one, records selectedPosition and refreshes the grid. getView then draws each icon from the
 * bean's own selected flag. getSelectWorkerBean reads selectedPosition to return the bean that was
 * chosen.
 */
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

	private List<WorkerBean> workers;

	private Context context;

	/**
	 * -1 means no worker has been picked by a click yet. Beans that were already flagged as
	 * selected when the list was passed in are not recorded here.
	 */
	private int selectedPosition = -1;

	private LayoutInflater mLayoutInflater = null;

	public WorkerAdapter(List<WorkerBean> workers, Context context) {

		this.context = context;
		this.workers = workers;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return workers == null ? 0 : workers.size();
	}

	@Override
	public WorkerBean getItem(int position) {
		return workers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Returns null until an icon has been clicked, even if some bean already carries a selected
	 * flag.
	 */
	public WorkerBean getSelectWorkerBean(){
		return   selectedPosition == -1? null : workers.get(selectedPosition);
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

		// The icon follows each bean's own selected flag, not selectedPosition.
		if (workers.get(position).isSelected()) {
			viewHolder.imageView.setImageResource(R.drawable.icon_select);
		} else {
			viewHolder.imageView.setImageResource(R.drawable.icon_noselect);
		}
		// A new listener is created on every bind and captures the current position, so a recycled
		// cell sends its clicks to the row it now shows.
		viewHolder.imageView.setOnClickListener(new radioButtonListener(
				position));
		viewHolder.text.setText(workers.get(position).getPmName());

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

			// Clicking the cell that is already chosen does nothing, so a choice cannot be
			// cleared, only moved. For example, with 2 chosen, a click on 5 unflags bean 2, flags
			// bean 5 and records 5.
			if (selectedPosition != position) {
				if (selectedPosition != -1) {
					workers.get(selectedPosition).setSelected(false);
				}

				workers.get(position).setSelected(true);
				selectedPosition = position;
				// The refresh redraws every icon from the bean flags, which makes the old icon
				// switch to unselected.
				WorkerAdapter.this.notifyDataSetChanged();
			}

		}

		
	}

	/**
	 * Stored in the cell's tag, so a recycled cell reuses its looked-up image and text views.
	 */
	class MyGridViewHolder {
		ImageView imageView;
		TextView text;
	}
}
