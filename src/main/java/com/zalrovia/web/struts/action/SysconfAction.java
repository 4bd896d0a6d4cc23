/*
 * Saves system configuration when "actionmethod" equals "save", delegating to a new
 * SysconfBusiness. Any other value, or none, does nothing.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.SysconfBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SysconfAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		String actionmethod = request.getParameter("actionmethod");
		if("save".equals(actionmethod)){
			SysconfBusiness biz = new SysconfBusiness(request, response);
			biz.save();
		}
		
		// No view is forwarded, so output comes only from the save call.
		return null;
	}

}
