/*
 * Dispatches organisation template operations on the "actionmethod" parameter to a single
 * OrgTemplateBusiness. Unlike the sibling actions, this one builds that object before testing the
 * parameter. Seven values are recognised.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.OrgTemplateBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OrgtemplateAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		String actionmethod = request.getParameter("actionmethod");
		
		// The object is created for every request, even when actionmethod matches nothing, so
		// whatever its constructor does happens on each call.
		OrgTemplateBusiness biz = new OrgTemplateBusiness(request, response);
		if("deptsave".equals(actionmethod)){
			biz.deptsave();
		
		}else if("dutysave".equals(actionmethod)){
			biz.dutysave();
		
		}else if("createOrg".equals(actionmethod)){
			biz.createOrg();
		
		}else if("templatesave".equals(actionmethod)){
			biz.templatesave();
		
		}else if("delDept".equals(actionmethod)){
			// The request value delDept maps to a method named deleteDept. The parameter string
			// and the method name are not the same word.
			biz.deleteDept();
		
		}else if("delDuty".equals(actionmethod)){
			biz.deleteDuty();
		
		}else if("templatecopy".equals(actionmethod)){
			biz.templatecopy();
		
		}
		return null;
	}
}
