/*
 * Struts action that reads actionmethod and, for categorysave or titlesave, builds a TitleBusiness
 * on the request and response and calls the matching method. Any other value, including a missing
 * parameter, does nothing, and the null return means Struts performs no forward.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.TitleBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 页头管理Action
 * @classpath com.zalrovia.web.struts.action.TitleAction
 *
 */
public class TitleAction extends Action {

	public ActionForward execute(ActionMapping actionmapping, 
			ActionForm actionform,
			HttpServletRequest request,
			HttpServletResponse response) {
		
		String actionmethod = request.getParameter("actionmethod");
		
		if ("categorysave".equals(actionmethod)) {
			
			TitleBusiness business = new TitleBusiness(
					request,
					response);
			
			business.categorysave();
			
		} else if ("titlesave".equals(actionmethod)) {
			
			TitleBusiness business = new TitleBusiness(
					request,
					response);
			
			business.titlesave();
			
		}
		
		return null;
	}
	
}
