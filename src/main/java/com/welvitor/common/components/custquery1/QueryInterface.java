/*
 * Defines one method that returns a complete HTML input fragment for a query field.
 */
package com.welvitor.common.components.custquery1;

public interface QueryInterface {
	public String getControlHtml();
}
