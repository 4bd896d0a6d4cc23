/*
 * Dispatches contract and payment configuration requests to CPConfBusiness, choosing the method
 * from the actionmethod parameter. A new business object wraps the request and response on each
 * call.
 */
package com.zalrovia.web.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.britenor.cp.business.CPConfBusiness;

public class ContractconfAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String actionmethod = request.getParameter("actionmethod");
		if("contractcategorysave".equals(actionmethod)) {
			CPConfBusiness business = new CPConfBusiness(request, response);
			business.contractcategorysave();
		} else if("invoicetypesave".equals(actionmethod)) {
			CPConfBusiness business = new CPConfBusiness(request, response);
			business.invoicetypesave();
		} else if("paytypesave".equals(actionmethod)) {
			CPConfBusiness business = new CPConfBusiness(request, response);
			business.paytypesave();
		} else if("reimbursecategorysave".equals(actionmethod)) {
			CPConfBusiness business = new CPConfBusiness(request, response);
			business.expensecategorysave();
		} else if("saveTrackRule".equals(actionmethod)) {
			CPConfBusiness business = new CPConfBusiness(request, response);
			business.saveTrackRule();
		}
		// A missing or unmatched actionmethod falls through to a null forward with no work done.
		return null;
	}
}
