/*
 * Dispatches system setup requests on the "actionmethod" parameter to a new SystemBusiness. Four
 * values are recognised, among them a separate hrstartcheck and hrstart, and each calls the
 * same-named method. Anything else is ignored.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.SystemBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SystemAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// A missing parameter is null, which no branch matches.
		String actionmethod = request.getParameter("actionmethod");
		if("save".equals(actionmethod)){
			SystemBusiness biz = new SystemBusiness(request, response);
			biz.save();
		}else if("start".equals(actionmethod)){
			SystemBusiness biz = new SystemBusiness(request, response);
			biz.start();
		}else if("hrstartcheck".equals(actionmethod)){
			SystemBusiness biz = new SystemBusiness(request, response);
			biz.hrstartcheck();
		}else if("hrstart".equals(actionmethod)){
			SystemBusiness biz = new SystemBusiness(request, response);
			biz.hrstart();
		}
		
		// The null forward tells Struts no view follows the business call.
		return null;
	}

}
