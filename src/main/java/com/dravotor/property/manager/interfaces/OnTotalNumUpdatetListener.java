/*
 * Callback that reports a new total count for a tab index.
 */
package com.dravotor.property.manager.interfaces;

/**
 * 列表总数更新: viewIndex 为页面标签的索引值, totalNum 为分页item总个数
 */
public interface OnTotalNumUpdatetListener {

	void onDateUpdatetListener(int viewIndex, int totalNum);
}
