/*
 * Dispatches OA configuration requests on the "actionmethod" value, building one business object
 * per request and calling a single method on it. Five of the seven values go to OAConfBusiness.
 * The two custom-form values go to TemplateBusiness. The action never forwards, so the business
 * method is left to answer the client.
 */
package com.zalrovia.web.struts.action;

import com.drasario.business.OAConfBusiness;
import com.drasario.business.TemplateBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OaconfAction extends Action {
	
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// If the parameter is missing, every comparison fails and the request does nothing.
		String actionmethod = request.getParameter("actionmethod");
		
		if("docadminsave".equals(actionmethod)){
			OAConfBusiness biz = new OAConfBusiness(request, response);
			biz.docadminsave();
		}else if("custteamsave".equals(actionmethod)){
			OAConfBusiness biz = new OAConfBusiness(request, response);
			biz.custteamsave();
		}else if("custteamdel".equals(actionmethod)){
			OAConfBusiness biz = new OAConfBusiness(request, response);
			biz.custteamdel();
		}else if("custformsave".equals(actionmethod)){
			// Custom forms are the only values routed to TemplateBusiness rather than
			// OAConfBusiness.
			TemplateBusiness biz = new TemplateBusiness(request, response);
			biz.custformsave();
		}else if("custformdel".equals(actionmethod)){
			TemplateBusiness biz = new TemplateBusiness(request, response);
			biz.custformdel();
		}else if("outaccesssave".equals(actionmethod)){
			OAConfBusiness biz = new OAConfBusiness(request, response);
			biz.outaccesssave();
		}else if("savesystemlink".equals(actionmethod)){
			OAConfBusiness biz = new OAConfBusiness(request, response);
			biz.savesystemlink();
		}
		// A null forward makes Struts skip view rendering for every outcome.
		return null;
	}

}
