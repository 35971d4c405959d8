/*
 * Serializable base for the app's beans, carrying two string ids, id and _id.
 */
package com.dravotor.property.manager.base;

import java.io.Serializable;

/**
 * 实体基类
 */
public abstract class Entity implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String id;

	protected String _id;
}
