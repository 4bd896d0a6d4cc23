/*
 * Dispatches attendance configuration saves. The actionmethod parameter selects one of five
 * AttendanceBusiness save methods, and each is called on a new instance wrapping this request and
 * response.
 */
package com.zalrovia.web.struts.action;

import com.talvador.business.AttendanceBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AttendanceAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// A missing parameter gives null. The constant-first equals calls then fail to match
		// without throwing, so no branch runs.
		String actionmethod = request.getParameter("actionmethod");
		if("attendanceitemsave".equals(actionmethod)) {
			AttendanceBusiness business = new AttendanceBusiness(request, response);
			business.attendanceitemsave();
		} 
		else if("leavecategorysave".equals(actionmethod)) {
			AttendanceBusiness business = new AttendanceBusiness(request, response);
			business.leavecategorysave();
		} 
		else if("paidleavecategorysave".equals(actionmethod)) {
			AttendanceBusiness business = new AttendanceBusiness(request, response);
			business.paidleavecategorysave();
		} 
		else if("travelcategorysave".equals(actionmethod)) {
			AttendanceBusiness business = new AttendanceBusiness(request, response);
			business.travelcategorysave();
		} 
		else if("workovertimecategorysave".equals(actionmethod)) {
			AttendanceBusiness business = new AttendanceBusiness(request, response);
			business.workovertimecategorysave();
		}
		// With a null forward Struts does no page navigation, and any reply is left to the
		// business method.
		return null;
	}
	
}
