/*
 * Hands menu save requests to a new MenuBusiness, chosen by the "actionmethod" parameter. Three
 * values are recognised, and any other value, including none, performs no work.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.MenuBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MenuAction extends Action {
	
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// Null when absent. The constant-first equals calls below then simply fail to match.
		String actionmethod = request.getParameter("actionmethod");
		
		if("adminsave".equals(actionmethod)){
			MenuBusiness biz = new MenuBusiness(request, response);
			biz.adminsave();
		}else if("hrsave".equals(actionmethod)){
			MenuBusiness biz = new MenuBusiness(request, response);
			biz.hrsave();
		}else if("contractsave".equals(actionmethod)){
			MenuBusiness biz = new MenuBusiness(request, response);
			biz.contractsave();
		}
		
		// Returns no forward, so any output comes from the business call.
		return null;
	}

}
