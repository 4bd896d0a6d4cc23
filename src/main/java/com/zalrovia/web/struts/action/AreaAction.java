/*
 * Struts action that routes area requests by the actionmethod parameter. A fresh AreaBusiness is
 * built on the request and response and carries out the save or delete.
 */
package com.zalrovia.web.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.britenor.cc.business.AreaBusiness;

public class AreaAction extends Action {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) {
        String actionmethod = request.getParameter("actionmethod");
        if ("saveArea".equals(actionmethod)) {
            AreaBusiness business = new AreaBusiness(request, response);
            business.saveArea();
        }
        // This is a separate if, not an else-if, but the two values differ, so at most one branch
        // runs.
        if ("delArea".equals(actionmethod)) {
            AreaBusiness business = new AreaBusiness(request, response);
            business.delArea();
        }
        // Returning null makes Struts perform no forward, so any output must come from the
        // business call. A missing or unknown actionmethod writes nothing here.
        return null;
    }
}
