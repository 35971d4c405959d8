/*
 * Maps an integer page value to a fragment class.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.ui.viewpager.EventViewPagerFragment;

/**
 * SimpleBackActivity 承载的页面
 */
public enum SimpleBackPage {

	EVENT_LIST(1, EventViewPagerFragment.class);

	private final int value;
	private final Class<?> clz;

	SimpleBackPage(int value, Class<?> clz) {
		this.value = value;
		this.clz = clz;
	}

	public int getValue() {
		return value;
	}

	public Class<?> getClz() {
		return clz;
	}

	public static SimpleBackPage getPageByValue(int val) {
		// Linear search over values(). Returns null for an unknown value; if values were ever
		// duplicated, the first declared would win.
		for (SimpleBackPage p : values()) {
			if (p.getValue() == val)
				return p;
		}
		return null;
	}
}
