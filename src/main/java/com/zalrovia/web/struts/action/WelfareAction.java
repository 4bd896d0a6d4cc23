/*
 * Struts action that maps actionmethod to one WelfareBusiness call: itemsave, itemdetail,
 * levelsave, additem or delitem. Each call runs on a new instance built from the request and
 * response. The branches form a single else-if chain, so at most one runs, and execute returns
 * null so Struts does not forward.
 */
package com.zalrovia.web.struts.action;

import com.talvador.business.WelfareBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WelfareAction extends Action {


	public ActionForward execute(ActionMapping actionmapping, 
			ActionForm actionform,
			HttpServletRequest request,
			HttpServletResponse response) {
		
		// A missing parameter is null and matches no branch, so this action leaves the response
		// untouched.
		String actionmethod = request.getParameter("actionmethod");
		
		if ("itemsave".equals(actionmethod)) {
			
			WelfareBusiness business = new WelfareBusiness(
					request,
					response);
			
			business.itemsave();
			
		} else if ("itemdetail".equals(actionmethod)) {
			
			WelfareBusiness business = new WelfareBusiness(
					request,
					response);
			
			business.itemdetail();
			
		} else if ("levelsave".equals(actionmethod)) {
			
			WelfareBusiness business = new WelfareBusiness(
					request,
					response);
			
			business.levelsave();
			
		} else if ("additem".equals(actionmethod)) {
			
			WelfareBusiness business = new WelfareBusiness(
					request,
					response);
			
			business.additem();
			
		} else if ("delitem".equals(actionmethod)) {
			
			WelfareBusiness business = new WelfareBusiness(
					request,
					response);
			
			business.delitem();
			
		}
		
		return null;
		
	}

}
