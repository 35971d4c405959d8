/*
 * Checked exception base with no members beyond a fixed serialVersionUID.
 */
package com.dravotor.property.manager.base;

public class BaseException extends Exception {

    private static final long serialVersionUID = -7157241910640575948L;
}
