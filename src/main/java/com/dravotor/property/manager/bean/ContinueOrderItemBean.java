/*
 * Read-only item that Jackson decodes from the JSON keys name, remark, time, payment and payType;
 * payment is a double, and time stays text as received.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 续单条目
 */
public class ContinueOrderItemBean extends Entity {

	private static final long serialVersionUID = 1L;

	@JsonProperty("name")
	private String name;
	@JsonProperty("remark")
	private String remark;
	@JsonProperty("time")
	private String time;
	@JsonProperty("payment")
	private double payment;
	@JsonProperty("payType")
	private int payType;

	public String getName() {
		return name;
	}

	public String getRemark() {
		return remark;
	}

	public String getTime() {
		return time;
	}

	public double getPayment() {
		return payment;
	}

	public int getPayType() {
		return payType;
	}
}
