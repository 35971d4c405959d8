/*
 * Binds a work-order detail reply's JSON data object to an EventDetailBean.
 */
package com.dravotor.property.manager.bean.result;

import com.dravotor.property.manager.bean.EventDetailBean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 工单详情
 *
 */
public class EventDetailResult extends NetReqResult {

	/**
	 * Starts empty, so getData is non-null when the reply lacks data.
	 */
	@JsonProperty("data")
	private EventDetailBean data = new EventDetailBean();

	public EventDetailBean getData() {
		return data;
	}

	public void setData(EventDetailBean data) {
		this.data = data;
	}

}
