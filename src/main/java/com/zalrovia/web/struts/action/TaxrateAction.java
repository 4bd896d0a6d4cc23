/*
 * Struts action that picks a TaxRateBusiness operation from the actionmethod request parameter.
 * For save, edit, additem or delitem it builds a fresh TaxRateBusiness on the request and response
 * and calls the matching method. execute returns null, so Struts forwards nowhere and any reply
 * can only come from the business call.
 */
package com.zalrovia.web.struts.action;

import com.talvador.business.TaxRateBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 捐税税率设置Action
 * @classpath com.zalrovia.web.struts.action.TaxrateAction
 *
 */
public class TaxrateAction extends Action{

	public ActionForward execute(ActionMapping actionmapping, 
			ActionForm actionform,
			HttpServletRequest request,
			HttpServletResponse response) {
		
		// The value is null when the parameter is absent, so every constant-first equals check
		// fails and nothing runs.
		String actionmethod = request.getParameter("actionmethod");
		
		if ("save".equals(actionmethod)) {
			
			TaxRateBusiness business = new TaxRateBusiness(
					request,
					response);
			
			business.save();
			
		} else if ("edit".equals(actionmethod)) {
			
			TaxRateBusiness business = new TaxRateBusiness(
					request,
					response);
			
			business.edit();
			
		}
		
		// This is a separate if, not an else-if. The values all differ, so at most one call still
		// runs.
		if ("additem".equals(actionmethod)) {
			
			TaxRateBusiness business = new TaxRateBusiness(
					request,
					response);
			
			business.additem();
			
		}
		
		if ("delitem".equals(actionmethod)) {
			
			TaxRateBusiness business = new TaxRateBusiness(
					request,
					response);
			
			business.delitem();
			
		}
		
		return null;
	}

}
