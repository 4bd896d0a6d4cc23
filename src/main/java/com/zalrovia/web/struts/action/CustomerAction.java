/*
 * Routes customer requests, selected by actionmethod, to a new CustomerBusiness built from the
 * request and response. The requests are saving a customer and saving or deleting a customer
 * category.
 */
package com.zalrovia.web.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.britenor.cc.business.CustomerBusiness;

@SuppressWarnings("unused")
public class CustomerAction extends Action {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) {
        String actionmethod = request.getParameter("actionmethod");
        if ("saveCustomer".equals(actionmethod)) {
            CustomerBusiness business = new CustomerBusiness(request, response);
            business.saveCustomer();
        }
        // These are independent ifs rather than else-ifs, so every check is tested. The values are
        // distinct, so only one can match.
        if ("saveCustCategory".equals(actionmethod)) {
            CustomerBusiness business = new CustomerBusiness(request, response);
            business.saveCustCategory();
        }
        if ("delCustCategory".equals(actionmethod)) {
            CustomerBusiness business = new CustomerBusiness(request, response);
            business.delCustCategory();
        }
        // Null forward. Unknown actions do nothing.
        return null;
    }

}
