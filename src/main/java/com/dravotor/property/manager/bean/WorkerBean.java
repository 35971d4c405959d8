/*
 * Staff member decoded from the JSON keys pmId and pmName, plus a selected flag with its own
 * getter and setter that holds selection state alongside the decoded data.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 物业工作人员
 */
public class WorkerBean extends Entity {

	private static final long serialVersionUID = 1L;

	@JsonProperty("pmId")
	private int pmId;
	@JsonProperty("pmName")
	private String pmName;
	private boolean selected;

	public int getPmId() {
		return pmId;
	}

	public String getPmName() {
		return pmName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
