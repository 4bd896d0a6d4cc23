/*
 * Renders a JSP select element listing the items of one data dictionary group, found by the
 * groupid tag attribute. The container sets name, id, style and groupid through the setters before
 * doStartTag builds the markup, loads the group through DataDicGroupDAO and prints the result to
 * the page.
 */
package com.welvitor.web.tag;

import com.talvador.dao.hibernate.DataDicGroupDAO;
import com.talvador.domain.DataDicGroup;
import com.talvador.domain.DataDicItem;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringEscapeUtils;

public class DataDicTag extends TagSupport {
	private static final long serialVersionUID = 7209962121664683785L;
	private String name;
	private String id;
	private String style;
	private String groupid;

	@Override
	public int doStartTag() {
		StringBuffer strbuffer = new StringBuffer();
		strbuffer.append("<select name=\"").append(name).append("\" id=\"")
				.append(id).append("\"  style=\"").append(style).append("\">");

		DataDicGroupDAO dao = new DataDicGroupDAO();
		// groupid must parse as an Integer. A non-numeric value throws NumberFormatException out
		// of doStartTag, since only IOException is caught.
		DataDicGroup group = dao.findById(Integer.valueOf(groupid));
		Iterator<DataDicItem> iter = group.getHrTblDatadicitemses().iterator();
		while (iter.hasNext()) {
			DataDicItem element = iter.next();
			// Each option's value is the item id and its label the HTML-escaped item name, in the
			// order the group's item collection iterates.
			strbuffer.append("<option value=").append(element.getItemId()).append(">").append(StringEscapeUtils.escapeHtml(element.getItemName())).append("</option>");
		}

		strbuffer.append("</select>");
		try {
			this.pageContext.getOut().print(strbuffer.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}

		// EVAL_BODY_INCLUDE lets any tag body render after the closed select.
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

}
