/*
 * Dispatches provider-company requests on the "actionmethod" parameter to a new ProvCorpBusiness
 * per request. Five values are recognised, each calling the same-named method. Other values do
 * nothing, and no forward is ever returned.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.ProvCorpBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProvcorpAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// A missing parameter is null and matches no constant, so the request is ignored.
		String actionmethod = request.getParameter("actionmethod");
		
		if("provcorpdetailbycode".equals(actionmethod)){
			ProvCorpBusiness biz = new ProvCorpBusiness(request, response);
			biz.provcorpdetailbycode();
		}else if("buzprovdetail".equals(actionmethod)){
			ProvCorpBusiness biz = new ProvCorpBusiness(request, response);
			biz.buzprovdetail();
		}else if("buzprovsave".equals(actionmethod)){
			ProvCorpBusiness biz = new ProvCorpBusiness(request, response);
			biz.buzprovsave();
		}else if("buzprovstatus".equals(actionmethod)){
			ProvCorpBusiness biz = new ProvCorpBusiness(request, response);
			biz.buzprovstatus();
		}else if("buzprovupdate".equals(actionmethod)){
			ProvCorpBusiness biz = new ProvCorpBusiness(request, response);
			biz.buzprovupdate();
		}
		// Null tells Struts the response needs no view, leaving it as the business call wrote it.
		return null;
	}
}
