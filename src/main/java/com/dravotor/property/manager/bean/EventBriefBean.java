/*
 * Holds one event summary as Jackson maps it from a JSON object, with each field's key given by
 * its @JsonProperty annotation. Numeric codes such as payType, recordStatus, flowStatus and
 * eventType are kept as plain ints, and the timestamps as longs exactly as received. setEventId is
 * the only method that touches state inherited from Entity.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 事件简要信息Bean
 */
public class EventBriefBean extends Entity {

	private static final long serialVersionUID = 3864619741029338686L;
	
	/**
	 * The JSON key id lands in the int eventId, while Entity keeps its own string ids.
	 */
	@JsonProperty("id")
	private int eventId;
	@JsonProperty("name")
	private String name;
	@JsonProperty("payType")
	private int payType;
	
	@JsonProperty("payment")
	private double payment;
	@JsonProperty("createTimestamp")
	private long createTimestamp;
	@JsonProperty("finishTimestamp")
	private long finishTimestamp;
	@JsonProperty("userName")
	private String userName;
	@JsonProperty("userPhone")
	private String userPhone;
	@JsonProperty("userAddress")
	private String userAddress;
	@JsonProperty("recordStatus")
	private int recordStatus;
	@JsonProperty("flowStatus")
	private int flowStatus;
	@JsonProperty("eventType")
	private int eventType;
	
	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		// Copies the int into the inherited string fields _id and id, so code that reads Entity
		// ids sees the same value; for example, 42 gives "42" in both. Assigning eventId directly
		// would skip this step.
		this._id = String.valueOf(eventId);
		this.id = String.valueOf(eventId);
		this.eventId = eventId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public long getCreateTimestamp() {
		return createTimestamp;
	}

	public void setCreateTimestamp(long createTimestamp) {
		this.createTimestamp = createTimestamp;
	}

	public long getFinishTimestamp() {
		return finishTimestamp;
	}

	public void setFinishTimestamp(long finishTimestamp) {
		this.finishTimestamp = finishTimestamp;
	}

	public double getPayment() {
		return payment;
	}

	public void setPayment(double payment) {
		this.payment = payment;
	}

	public int getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(int recordStatus) {
		this.recordStatus = recordStatus;
	}

	public int getFlowStatus() {
		return flowStatus;
	}

	public void setFlowStatus(int flowStatus) {
		this.flowStatus = flowStatus;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

}
