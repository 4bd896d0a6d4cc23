/*
 * Returns a fixed HTML text input named obj_text_value that is read-only, 30 characters wide, and
 * calls DoCal(this) on click.
 */
package com.welvitor.common.components.custquery1;

public class DateQuery implements QueryInterface{
	public String getControlHtml() {
		String html = "";
		html = html + "<input  maxlength=\"30\" ";
		html = html + " name=\"obj_text_value\" size=\"30\" style=\"width: 100\" type=\"text\" readonly onclick=\"DoCal(this)\">";
		return html;
	}

}
