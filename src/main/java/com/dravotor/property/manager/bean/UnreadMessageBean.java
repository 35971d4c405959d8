/*
 * Holds one unread-message count entry that Jackson maps from the JSON keys id, eventType and
 * msgNum.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

public class UnreadMessageBean extends Entity {

	private static final long serialVersionUID = -4049490337905107380L;
	@JsonProperty("id")
	public int messageId;
	@JsonProperty("eventType")
	public int eventType;
	@JsonProperty("msgNum")
	public int msgNum;
	
	public int getMessageId() {
		return messageId;
	}
	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}
	/**
	 * getType and setType read and write eventType, even though the accessor name differs from the
	 * field and the JSON key.
	 */
	public int getType() {
		return eventType;
	}
	public void setType(int type) {
		this.eventType = type;
	}
	public int getMsgNum() {
		return msgNum;
	}
	public void setMsgNum(int msgNum) {
		this.msgNum = msgNum;
	}
	
}
