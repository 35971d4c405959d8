/*
 * Abstract adapter over an internal ArrayList: all its mutators call notifyDataSetChanged, and row
 * views come from the subclass's getRealView.
 */
package com.dravotor.property.manager.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类
 */
public abstract class ListBaseAdapter<T extends Entity> extends BaseAdapter {

	protected ArrayList<T> mDatas = new ArrayList<T>();

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the live list, not a copy; changes made through it skip notifyDataSetChanged.
	 */
	public ArrayList<T> getData() {
		return mDatas;
	}

	public void addData(List<T> data) {
		mDatas.addAll(data);
		notifyDataSetChanged();
	}

	public void addItem(int position, T item) {
		mDatas.add(position, item);
		notifyDataSetChanged();
	}

	/**
	 * Removes the first equal element. The beans shown don't override equals, so for them that
	 * means the same instance.
	 */
	public void removeItem(T item) {
		mDatas.remove(item);
		notifyDataSetChanged();
	}

	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRealView(position, convertView, parent);
	}

	public abstract View getRealView(int position, View convertView, ViewGroup parent);
}
