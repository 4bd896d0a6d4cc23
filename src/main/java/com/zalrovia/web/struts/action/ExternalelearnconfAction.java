/*
 * Dispatches external e-learning configuration requests to ExternalElearnBusiness using the
 * actionmethod parameter. It accepts the same action names as the first six branches of
 * ElearnconfAction. It does not handle copyrole or delcoursecategory, so those values match
 * nothing here.
 */
package com.zalrovia.web.struts.action;

import com.torvoro.business.ExternalElearnBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ExternalelearnconfAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Each matching branch builds a fresh business object over the request and response.
		String actionmethod = request.getParameter("actionmethod");
		if("coursecategorysave".equals(actionmethod)) {
			ExternalElearnBusiness business = new ExternalElearnBusiness(request, response);
			business.coursecategorysave();
		} 
		else if("askadminsave".equals(actionmethod)) {
			ExternalElearnBusiness business = new ExternalElearnBusiness(request, response);
			business.askadminsave();
		}
		else if("askteacherex".equals(actionmethod)) {
			ExternalElearnBusiness business = new ExternalElearnBusiness(request, response);
			business.askteacherex();
		}
		else if("rolesave".equals(actionmethod)) {
			ExternalElearnBusiness business = new ExternalElearnBusiness(request, response);
			business.rolesave();
		}
		else if("coursesave".equals(actionmethod)) {
			ExternalElearnBusiness business = new ExternalElearnBusiness(request, response);
			business.coursesave();
		}
		else if("coursewaresave".equals(actionmethod)) {
			ExternalElearnBusiness business = new ExternalElearnBusiness(request, response);
			business.coursewaresave();
		}
		// Returns a null forward, so Struts does no further navigation.
		return null;
	}
	
}
