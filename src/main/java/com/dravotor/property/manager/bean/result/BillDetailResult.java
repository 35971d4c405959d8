/*
 * Binds a bill detail reply's JSON data object to a BillDetailBean.
 */
package com.dravotor.property.manager.bean.result;

import com.dravotor.property.manager.bean.BillDetailBean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 账单详情结果
 *
 */
public class BillDetailResult extends NetReqResult {

	/**
	 * Starts empty, so getData is non-null when the reply lacks data.
	 */
	@JsonProperty("data")
	private BillDetailBean data = new BillDetailBean();

	public BillDetailBean getData() {
		return data;
	}

	public void setData(BillDetailBean data) {
		this.data = data;
	}

}
