/*
 * Binds an order detail reply's JSON data object to an OrderDetailBean.
 */
package com.dravotor.property.manager.bean.result;

import com.dravotor.property.manager.bean.OrderDetailBean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 订单详情
 *
 */
public class OrderDetailResult extends NetReqResult {

	/**
	 * Starts empty, so getData is non-null when the reply lacks data.
	 */
	@JsonProperty("data")
	private OrderDetailBean data = new OrderDetailBean();

	public OrderDetailBean getData() {
		return data;
	}

	public void setData(OrderDetailBean data) {
		this.data = data;
	}
}
