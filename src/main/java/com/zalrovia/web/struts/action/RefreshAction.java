/*
 * Answers a refresh poll with a small XML document whose root element RefreshInfo carries the
 * current online user count from OnlineUserManager. The document is built with dom4j,
 * pretty-printed as UTF-8 and written straight to the response output stream. Any exception is
 * printed and swallowed, and null is returned so Struts renders nothing further.
 */
package com.zalrovia.web.struts.action;

import com.welvitor.common.components.onlineuser.OnlineUserManager;
import com.drasario.domain.Employee;

import java.io.OutputStreamWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * 系统自刷新Action
 */
public class RefreshAction extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			Employee self = (Employee) request.getSession().getAttribute(
					"session_employee");

			Document doc = DocumentHelper.createDocument();

			// For example, with 12 users online the body is a RefreshInfo element with
			// OnlineCount="12".
			Element root = DocumentHelper.createElement("RefreshInfo");
			root.addAttribute("OnlineCount", String
					.valueOf(OnlineUserManager.getInstance().getOnlineCount()));
			doc.add(root);

			OutputFormat format = OutputFormat.createPrettyPrint();
			// XMLWriter encodes with the format's encoding and also declares it in the XML header,
			// so the two always agree.
			format.setEncoding("UTF-8");
			response.setContentType("application/xml");
			OutputStreamWriter writer = new OutputStreamWriter(response
					.getOutputStream(), format.getEncoding());

			// The writer targets the raw byte stream and does its own UTF-8 encoding, so no
			// servlet character encoding is involved.
			XMLWriter xmlwriter = new XMLWriter(response.getOutputStream(),
					format);
			xmlwriter.write(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
