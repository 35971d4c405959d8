/*
 * Holds the detail of one event as Jackson maps it from JSON. images and voices are each a single
 * string, kept together with urlPrefix and content exactly as received.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 事件详情Bean
 */
public class EventDetailBean extends Entity {

	/**
	 * The fields are public and also have accessors, so direct writes and setters change the same
	 * value.
	 */
	@JsonProperty("servicer")
	public String servicer;
	@JsonProperty("urlPrefix")
	public String urlPrefix;
	@JsonProperty("images")
	public String images;
	@JsonProperty("voices")
	public String voices;
	@JsonProperty("content")
	public String content;

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getVoices() {
		return voices;
	}

	public void setVoices(String voices) {
		this.voices = voices;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getServicer() {
		return servicer;
	}

	public void setServicer(String servicer) {
		this.servicer = servicer;
	}

}
