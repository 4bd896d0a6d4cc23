/*
 * Returns a bare HTML text input named obj_text_value with no size, length limit or click handler.
 */
package com.welvitor.common.components.custquery1;

public class DefaultQuery implements QueryInterface{
	public String getControlHtml(){
		return "<input type=\"text\" name=\"obj_text_value\">";
	}

}
