/*
 * Response that combines NetReqResult's status fields with a page of event briefs under data, and
 * exposes that page's list through ListEntity.getList. Both data and list start non-null, so a
 * response missing those keys yields an empty list. Page is Serializable, so the whole result can
 * be written with Java serialization.
 */
package com.dravotor.property.manager.bean.result;

import com.dravotor.property.manager.base.ListEntity;
import com.dravotor.property.manager.bean.EventBriefBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 事件列表结果: 一页事件及所有页的总数
 */
public class EventBriefListResult extends NetReqResult implements ListEntity<EventBriefBean> {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	private Page data = new Page();

	public Page getData() {
		return data;
	}

	@Override
	public List<EventBriefBean> getList() {
		return data.list;
	}

	public static class Page implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("total")
		private int total;
		@JsonProperty("list")
		private List<EventBriefBean> list = new ArrayList<EventBriefBean>();

		public int getTotal() {
			return total;
		}
	}
}
