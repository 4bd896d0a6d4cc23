/*
 * Dispatches HR configuration requests by the "actionmethod" parameter. Each recognised value
 * creates a fresh business object over the request and response and invokes one method on it.
 * HRConfBusiness serves seven of the nine values, and the two contract-category values go to
 * ContractBusiness. Nothing is forwarded, so the selected call owns the response.
 */
package com.zalrovia.web.struts.action;

import com.talvador.business.ContractBusiness;
import com.talvador.business.HRConfBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HrconfAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// A missing parameter yields null, which equals none of the constants, so no branch runs
		// and the method just returns.
		String actionmethod = request.getParameter("actionmethod");
		
		if("probationcategorysave".equals(actionmethod)){
			HRConfBusiness biz = new HRConfBusiness(request, response);
			biz.probationcategorysave();
		}else if("banksave".equals(actionmethod)){
			HRConfBusiness biz = new HRConfBusiness(request, response);
			biz.banksave();
		}else if("evalueperiodsave".equals(actionmethod)){
			HRConfBusiness biz = new HRConfBusiness(request, response);
			biz.evalueperiodsave();
		}else if("firstperiodsave".equals(actionmethod)){
			HRConfBusiness biz = new HRConfBusiness(request, response);
			biz.firstperiodsave();
		}else if("evalueperiodedit".equals(actionmethod)){
			HRConfBusiness biz = new HRConfBusiness(request, response);
			biz.evalueperiodedit();
		}else if("evalueperioddelete".equals(actionmethod)){
			HRConfBusiness biz = new HRConfBusiness(request, response);
			biz.evalueperioddelete();
		}else if("contractcategorysave".equals(actionmethod)){
			ContractBusiness biz = new ContractBusiness(request, response);
			biz.contractCategorySave();
		}else if("downloacontractcateogryattach".equals(actionmethod)){
			ContractBusiness biz = new ContractBusiness(request, response);
			biz.downloacontractcateogryattach();
		}else if("idnocategorysave".equals(actionmethod)){
			HRConfBusiness biz = new HRConfBusiness(request, response);
			biz.idnocategorysave();
		}
		// The null forward means Struts renders nothing after the business call.
		return null;
	}
}
