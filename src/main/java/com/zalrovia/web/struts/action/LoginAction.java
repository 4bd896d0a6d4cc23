/*
 * Struts action that serves both login and logout from one mapping, choosing between them by the
 * actionmethod request parameter and returning the forward picked by LoginBusiness.
 */
package com.zalrovia.web.struts.action;

import com.welvitor.business.LoginBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 登录与退出：actionmethod=logout 时退出并结束会话，否则登录
 */
public class LoginAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		LoginBusiness biz = new LoginBusiness(request, response);
		// Only the exact text logout selects this branch; a missing parameter or any other value
		// goes to login.
		if ("logout".equals(request.getParameter("actionmethod"))) {
			// The business layer must run before invalidate, because the session cannot be used
			// once invalidated.
			biz.logout(request.getSession());
			request.getSession().invalidate();
			return mapping.findForward("fail");
		}
		// The forward name comes straight from login().
		return mapping.findForward(biz.login());
	}
}
