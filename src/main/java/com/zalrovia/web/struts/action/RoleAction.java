/*
 * Dispatches role save requests on the "actionmethod" parameter, creating a new RoleBusiness each
 * time. Seven values are recognised, one per area, and each calls the method of the same name.
 * Unmatched or missing values do nothing, and the action never returns a forward, so the business
 * call writes any response.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.RoleBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RoleAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// Null when absent. The constant-first comparisons then all fail without an exception.
		String actionmethod = request.getParameter("actionmethod");
		
		if("adminsave".equals(actionmethod)){
			RoleBusiness biz = new RoleBusiness(request, response);
			biz.adminsave();
		}else if("hrsave".equals(actionmethod)){
			RoleBusiness biz = new RoleBusiness(request, response);
			biz.hrsave();
		}else if("oasave".equals(actionmethod)){
			RoleBusiness biz = new RoleBusiness(request, response);
			biz.oasave();
		}else if("contractsave".equals(actionmethod)){
			RoleBusiness biz = new RoleBusiness(request, response);
			biz.contractsave();
		}else if("crmsave".equals(actionmethod)){
			RoleBusiness biz = new RoleBusiness(request, response);
			biz.crmsave();
		}else if("bssonlinesave".equals(actionmethod)){
			RoleBusiness biz = new RoleBusiness(request, response);
			biz.bssonlinesave();
		}else if("fmsave".equals(actionmethod)){
			RoleBusiness biz = new RoleBusiness(request, response);
			biz.fmsave();
		}
		
		// Struts renders no view because the forward is null.
		return null;
	}

}
