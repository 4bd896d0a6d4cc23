/*
 * Dispatches department requests by actionmethod to DeptBusiness: saving departments and
 * categories, and the two exchange operations. A new business object wraps the request and
 * response for each call. Only the first matching branch of the chain runs.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.DeptBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeptAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String actionmethod = request.getParameter("actionmethod");
		if("deptsave".equals(actionmethod)) {
			DeptBusiness business = new DeptBusiness(request, response);
			business.deptsave();
		} 
		else if("categorysave".equals(actionmethod)) {
			DeptBusiness business = new DeptBusiness(request, response);
			business.categorysave();
		} 
		//字典项分类转换
		else if("exchangecategory".equals(actionmethod)) {
			DeptBusiness business = new DeptBusiness(request, response);
			business.exchangecategory();
		} 
		//部门关联字典项
		else if("exchangesellcorp".equals(actionmethod)) {
			DeptBusiness business = new DeptBusiness(request, response);
			business.exchangesellcorp();
		}
		// Returning null leaves the response to DeptBusiness. Unmatched actions produce no output
		// here.
		return null;
	}
	
}
