/*
 * Dispatches company and selling-company requests on the "actionmethod" parameter to a new
 * SellCorpBusiness. Seven values are recognised, each calling the method of the same name. The
 * detail and status values read or change existing records, while the save and update values write
 * them. Nothing is forwarded, so the business object answers the client.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.SellCorpBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SellcorpAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// If the parameter is absent, the null value matches no branch and the method returns at
		// once.
		String actionmethod = request.getParameter("actionmethod");
		if("companysave".equals(actionmethod)){
			SellCorpBusiness biz = new SellCorpBusiness(request, response);
			biz.companysave();
		}else if("sellcorpsave".equals(actionmethod)){
			SellCorpBusiness biz = new SellCorpBusiness(request, response);
			biz.sellcorpsave();
		}else if("sellcorpdetailbycode".equals(actionmethod)){
			SellCorpBusiness biz = new SellCorpBusiness(request, response);
			biz.sellcorpdetailbycode();
		}else if("buzsellsave".equals(actionmethod)){
			SellCorpBusiness biz = new SellCorpBusiness(request, response);
			biz.buzsellsave();
		}else if("buzsellupdate".equals(actionmethod)){
			SellCorpBusiness biz = new SellCorpBusiness(request, response);
			biz.buzsellupdate();
		}else if("buzselldetail".equals(actionmethod)){
			SellCorpBusiness biz = new SellCorpBusiness(request, response);
			biz.buzselldetail();
		}else if("buzsellstatus".equals(actionmethod)){
			SellCorpBusiness biz = new SellCorpBusiness(request, response);
			biz.buzsellstatus();
		}
		// The null forward leaves the response to the business call, or empty when nothing
		// matched.
		return null;
	}
}
