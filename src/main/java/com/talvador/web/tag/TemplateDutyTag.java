/*
 * JSP tag that writes a select element listing the duties of the template named by the page
 * attribute templateId. It queries OrgDutyDetail rows through OrgDutyDetailDAO and builds one
 * option per row. The option whose duty id matches the value attribute is marked selected.
 */
package com.talvador.web.tag;

import com.talvador.dao.hibernate.OrgDutyDetailDAO;
import com.talvador.domain.OrgDutyDetail;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.tagext.TagSupport;

import org.hibernate.criterion.Expression;

/**
 * 输出当前模板 (页面属性 templateId) 下职务的下拉列表
 */
public class TemplateDutyTag extends TagSupport {
	
	private String name;
	private String id;
	private String style;
	private String onchange;
	private String value;
	
	public void setValue(String value) {
		this.value = value;
	}

	public int doStartTag() {
		// This must be a String holding a number. If it is missing or not numeric, Integer.valueOf
		// throws NumberFormatException.
		String templateIdStr = (String)pageContext.getAttribute("templateId");
		StringBuffer strbuffer = new StringBuffer();
		// Any attribute that was never set is appended as the text "null".
		strbuffer.append("<select name=\"").append(name).append("\" id=\"")
			.append(id).append("\" style=\"").append(style).append("\" onchange=\"").append(onchange).append("\">");
		OrgDutyDetailDAO dutydao = new OrgDutyDetailDAO();
		List list = dutydao.createCriteria(Expression.eq("templateId", Integer.valueOf(templateIdStr))).list();
		for (Iterator iter = list.iterator();iter.hasNext(); ) {
			OrgDutyDetail element = (OrgDutyDetail) iter.next();
			String selected = "";
			// The comparison is done on strings, so value must be the exact decimal form of the
			// duty id.
			if(String.valueOf(element.getDutyId()).equals(value)){
				selected = "selected";
			}
			strbuffer.append("<option ").append(selected).append(" value=")
				.append(element.getDutyId()).append(">")
				.append(element.getDutyName()).append("</option>");
		}
		strbuffer.append("</select>");
		try {
			this.pageContext.getOut().print(strbuffer.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This is returned even after a failed write, so the tag body is still processed.
		return EVAL_BODY_INCLUDE;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

}
