/*
 * Serializable contract for a result that exposes its items as a List of Entity subtypes.
 */
package com.dravotor.property.manager.base;

import java.io.Serializable;
import java.util.List;

public interface ListEntity<T extends Entity> extends Serializable {
	
    List<T> getList();
}
