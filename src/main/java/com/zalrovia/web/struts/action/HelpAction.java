/*
 * Dispatches help-maintenance requests on the "actionmethod" parameter, creating a new
 * HelpBusiness per call. The five save values and pbdelete sit in one if-else chain. admindelete
 * and hrdelete sit in a second chain that is always evaluated after the first. All seven values
 * are distinct, so at most one business method runs per request.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.HelpBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HelpAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		String actionmethod = request.getParameter("actionmethod");
		if("adminsave".equals(actionmethod)){
			HelpBusiness biz = new HelpBusiness(request, response);
			biz.adminsave();
		}else if("hrsave".equals(actionmethod)){
			HelpBusiness biz = new HelpBusiness(request, response);
			biz.hrsave();
		}else if("oasave".equals(actionmethod)){
			HelpBusiness biz = new HelpBusiness(request, response);
			biz.oasave();
		}else if("pbsave".equals(actionmethod)){
			HelpBusiness biz = new HelpBusiness(request, response);
			biz.pbsave();
		}else if("pbdelete".equals(actionmethod)){
			HelpBusiness biz = new HelpBusiness(request, response);
			biz.pbdelete();
		}
		
		// This chain is independent of the one above. A value already handled there matches
		// nothing here, so it is not dispatched twice.
		if("admindelete".equals(actionmethod)){
			HelpBusiness biz = new HelpBusiness(request, response);
			biz.admindelete();
		}else if("hrdelete".equals(actionmethod)){
			HelpBusiness biz = new HelpBusiness(request, response);
			biz.hrdelete();
		}
		// No forward is returned, so the response holds only what the invoked business method
		// wrote.
		return null;
	}
}
