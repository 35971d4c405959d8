/*
 * Binds an unread-message list reply's JSON data array into UnreadMessageBean items, exposed
 * through ListEntity.getList.
 */
package com.dravotor.property.manager.bean.result;

import com.dravotor.property.manager.base.ListEntity;
import com.dravotor.property.manager.bean.UnreadMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class UnreadMessageListResult extends NetReqResult implements ListEntity<UnreadMessageBean> {
	
	/**
	 * Starts as an empty list, so getList is non-null when data is absent.
	 */
	@JsonProperty("data")
	private List<UnreadMessageBean> list = new ArrayList<UnreadMessageBean>();
	@Override
	public List<UnreadMessageBean> getList() {
		return this.list;
	}

}
