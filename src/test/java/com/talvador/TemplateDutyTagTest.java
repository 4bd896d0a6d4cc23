/*
 * Checks that the duty select tag, run on a mocked page context whose writer is a Mockito mock,
 * prints a single select element carrying its name, id, style and onchange attributes and tells
 * the container to include its body. The shared Hibernate session is closed after each test.
 */
package com.talvador;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.talvador.web.tag.TemplateDutyTag;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.junit.After;
import org.junit.Test;

public class TemplateDutyTagTest {

	@After
	public void close() {
		HibernateSessionFactory.closeSession();
	}

	@Test
	public void printsTheSelectWithItsOnchange() throws Exception {
		PageContext page = mock(PageContext.class);
		JspWriter out = mock(JspWriter.class);
		when(page.getOut()).thenReturn(out);
		// templateId is served as a page attribute, and the expected markup holds no option
		// elements, so the tag lists nothing for this id.
		when(page.getAttribute("templateId")).thenReturn("919191");
		TemplateDutyTag tag = new TemplateDutyTag();
		tag.setPageContext(page);
		tag.setName("dutyId");
		tag.setId("duty");
		tag.setStyle("width:120px");
		tag.setOnchange("pick(this)");
		tag.setValue("1");
		assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
		// verify matches one exact print call, so the attributes must come in name, id, style,
		// onchange order with double quotes.
		verify(out).print("<select name=\"dutyId\" id=\"duty\" style=\"width:120px\" onchange=\"pick(this)\"></select>");
	}
}
