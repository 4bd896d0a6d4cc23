/*
 * Routes provider and provider-category requests, selected by the "actionmethod" parameter, to a
 * new ProviderBusiness. Three values are handled, and anything else leaves the response untouched.
 */
package com.zalrovia.web.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.britenor.cc.business.ProviderBusiness;

public class ProviderAction extends Action {

	/**
	 * 执行内容
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// The constant-first equals checks keep an absent, null parameter from throwing.
		String actionmethod = request.getParameter("actionmethod");
		if ("saveProvider".equals(actionmethod)) {
			ProviderBusiness biz = new ProviderBusiness(request, response);
			biz.saveProvider();
		} else if ("saveProvCategory".equals(actionmethod)) {
			ProviderBusiness biz = new ProviderBusiness(request, response);
			biz.saveProvCategory();
		} else if ("delProvCategory".equals(actionmethod)) {
			ProviderBusiness biz = new ProviderBusiness(request, response);
			biz.delProvCategory();
		}
		// No forward is returned in any branch.
		return null;
	}
}
