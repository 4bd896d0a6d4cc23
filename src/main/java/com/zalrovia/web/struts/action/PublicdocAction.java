/*
 * Dispatches public-document requests on the "actionmethod" parameter to a fresh PublicBusiness.
 * Eight values are recognised, covering notice, bbs and vote maintenance as well as an attachment
 * download and adding to a bbs employee list. Each value triggers exactly one same-named method.
 * The action never forwards, so the download branch relies on the business method to stream its
 * content.
 */
package com.zalrovia.web.struts.action;

import com.drasario.business.PublicBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PublicdocAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// When the parameter is absent, the null value matches none of the eight branches.
		String actionmethod = request.getParameter("actionmethod");
		if("noticedelete".equals(actionmethod)){
			PublicBusiness biz = new PublicBusiness(request, response);
			biz.noticedelete();
		}else if("bbsdelete".equals(actionmethod)){
			PublicBusiness biz = new PublicBusiness(request, response);
			biz.bbsdelete();
		}else if("delbbsinstance".equals(actionmethod)){
			PublicBusiness biz = new PublicBusiness(request, response);
			biz.delbbsinstance();
		}else if("bbsstop".equals(actionmethod)){
			PublicBusiness biz = new PublicBusiness(request, response);
			biz.bbsstop();
		}else if("votedelete".equals(actionmethod)){
			PublicBusiness biz = new PublicBusiness(request, response);
			biz.votedelete();
		}else if("votestop".equals(actionmethod)){
			PublicBusiness biz = new PublicBusiness(request, response);
			biz.votestop();
		}else if("downloadattach".equals(actionmethod)){
			PublicBusiness biz = new PublicBusiness(request, response);
			// This is the only branch whose name indicates output sent back to the client rather
			// than a change to stored data.
			biz.downloadattach();
		}else if("addbbsemplist".equals(actionmethod)){
			PublicBusiness biz = new PublicBusiness(request, response);
			biz.addbbsemplist();
		}
		
		// A null forward keeps Struts from writing a view after the business method has used the
		// response.
		return null;
	}
}
