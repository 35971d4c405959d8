/*
 * Binds an order list reply's JSON data array into ContinueOrderItemBean items, exposed through
 * ListEntity.getList.
 */
package com.dravotor.property.manager.bean.result;

import com.dravotor.property.manager.base.ListEntity;
import com.dravotor.property.manager.bean.ContinueOrderItemBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 订单列表返回结果
 *
 */
public class ContinueOrderListResult extends NetReqResult implements ListEntity<ContinueOrderItemBean> {

	/**
	 * Starts as an empty list, so getList is non-null when data is absent.
	 */
	@JsonProperty("data")
	private List<ContinueOrderItemBean> list = new ArrayList<ContinueOrderItemBean>();

	@Override
	public List<ContinueOrderItemBean> getList() {
		return list;
	}

}
