/*
 * Handles one data-dictionary request. When actionmethod is saveitem, a new DataDicBusiness
 * wrapping the request and response saves the item; any other value is ignored.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.DataDicBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DatadicAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String actionmethod = request.getParameter("actionmethod");
		if("saveitem".equals(actionmethod)) {
			DataDicBusiness business = new DataDicBusiness(request, response);
			business.saveitem();
		}
		// Null forward, so Struts navigates nowhere after this call.
		return null;
	}
	
}
