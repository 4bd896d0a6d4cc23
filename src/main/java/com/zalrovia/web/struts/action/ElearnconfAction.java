/*
 * Dispatches e-learning configuration requests to ElearnConfBusiness by actionmethod. The requests
 * are course category save and delete, the askadminsave and askteacherex operations, role save and
 * copy, and course and courseware saves. Each branch builds a new business object around the
 * request and response and calls one method. The else-if chain runs at most one branch.
 */
package com.zalrovia.web.struts.action;

import com.drasario.business.ElearnConfBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ElearnconfAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String actionmethod = request.getParameter("actionmethod");
		if("coursecategorysave".equals(actionmethod)) {
			ElearnConfBusiness business = new ElearnConfBusiness(request, response);
			business.coursecategorysave();
		} 
		else if("askadminsave".equals(actionmethod)) {
			ElearnConfBusiness business = new ElearnConfBusiness(request, response);
			business.askadminsave();
		}
		else if("askteacherex".equals(actionmethod)) {
			ElearnConfBusiness business = new ElearnConfBusiness(request, response);
			business.askteacherex();
		}
		else if("rolesave".equals(actionmethod)) {
			ElearnConfBusiness business = new ElearnConfBusiness(request, response);
			business.rolesave();
		}
		else if("coursesave".equals(actionmethod)) {
			ElearnConfBusiness business = new ElearnConfBusiness(request, response);
			business.coursesave();
		}
		else if("coursewaresave".equals(actionmethod)) {
			ElearnConfBusiness business = new ElearnConfBusiness(request, response);
			business.coursewaresave();
		}
		else if("copyrole".equals(actionmethod)) {
			ElearnConfBusiness business = new ElearnConfBusiness(request, response);
			business.copyrole();
		}
		else if("delcoursecategory".equals(actionmethod)) {
			ElearnConfBusiness business = new ElearnConfBusiness(request, response);
			business.delcoursecategory();
		}
		// Null forward. An unknown actionmethod is ignored without error.
		return null;
	}
	
}
