/*
 * Read-only order detail that Jackson decodes from the JSON keys name, remark, num, time and
 * servicer; num is an integer count, and time stays text.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 订单详情
 */
public class OrderDetailBean extends Entity {

	private static final long serialVersionUID = 1L;

	@JsonProperty("name")
	private String name;
	@JsonProperty("remark")
	private String remark;
	@JsonProperty("num")
	private int num;
	@JsonProperty("time")
	private String time;
	@JsonProperty("servicer")
	private String servicer;

	public String getName() {
		return name;
	}

	public String getRemark() {
		return remark;
	}

	public int getNum() {
		return num;
	}

	public String getTime() {
		return time;
	}

	public String getServicer() {
		return servicer;
	}
}
