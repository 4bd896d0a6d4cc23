/*
 * Routes each request to one finance-configuration operation, chosen by the "actionmethod" request
 * parameter. A matched branch builds a fresh business object over the request and response and
 * calls one method on it. Twelve values are recognised: eleven go to FMConfBusiness and one goes
 * to AmountUnitBusiness. The action returns no forward, so the chosen call has to produce any
 * reply.
 */
package com.zalrovia.web.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.britenor.cc.business.AmountUnitBusiness;
import org.britenor.fm.business.FMConfBusiness;

/**
 * 财务设置Action
 */
public class FmconfAction extends Action {

	/**
	 * 执行内容
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// The parameter is null when it is absent. Every comparison below puts the constant first,
		// so null matches no branch instead of throwing.
		String actionmethod = request.getParameter("actionmethod");

		if ("saveAccount".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.saveAccount();
		} else if ("start".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.start();
		} else if ("delPeriod".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.delPeriod();
		} else if ("savePeriod".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.savePeriod();
		} else if ("editPeriod".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.editPeriod();
		} else if ("saveAmountUnit".equals(actionmethod)) {
			// Amount units are the only case handled outside FMConfBusiness. Their business class
			// takes the same request/response pair.
			AmountUnitBusiness biz = new AmountUnitBusiness(request, response);
			biz.saveAmountUnit();
		} else if ("saveFAAlterType".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.saveFAAlterType();
		} else if ("delFAAlterType".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.delFAAlterType();
		} else if ("saveFAUseStatus".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.saveFAUseStatus();
		} else if ("delFAUseStatus".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.delFAUseStatus();
		} else if ("saveFACategory".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.saveFACategory();
		} else if ("delFACategory".equals(actionmethod)) {
			FMConfBusiness biz = new FMConfBusiness(request, response);
			biz.delFACategory();
		} 
		// A null forward tells Struts not to render a view. An unknown or missing actionmethod
		// therefore leaves the response exactly as the container created it.
		return null;
	}
}
