/*
 * Handles finance configuration. When actionmethod is currencysave, a new CurrencyBusiness over
 * the request and response saves the currency, and any other value is ignored.
 */
package com.zalrovia.web.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.britenor.fi.business.CurrencyBusiness;

public class FiconfAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String actionmethod = request.getParameter("actionmethod");
		if("currencysave".equals(actionmethod)) {
			CurrencyBusiness business = new CurrencyBusiness(request, response);
			business.saveCurrency();
		} 
		// A null forward tells Struts no navigation follows.
		return null;
	}
	
}
