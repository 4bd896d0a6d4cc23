/*
 * Maps CRM configuration requests to CRMConfBusiness save methods by the actionmethod parameter.
 * These cover credit and customer levels, customer and sales stages, sales action types, feedback
 * and service categories, service types and sales contract categories. Each branch creates a
 * business object over the current request and response and calls exactly one method. The else-if
 * chain ensures at most one runs per request.
 */
package com.zalrovia.web.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.britenor.crm.business.CRMConfBusiness;

public class CrmconfAction extends Action {
    @Override
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest request, HttpServletResponse response) {
        // Matching is exact and case-sensitive, so "savecreditlevel" would match no branch and the
        // request would end with no work done.
        String actionmethod = request.getParameter("actionmethod");
        if ("saveCreditLevel".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveCreditLevel();
        } else if ("saveCustomerLevel".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveCustomerLevel();
        } else if ("saveCustomerStage".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveCustomerStage();
        } else if ("saveSalesStage".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveSalesStage();
        } else if ("saveSalesActionType".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveSalesActionType();
        } else if ("saveFeedBackCategory".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveFeedBackCategory();
        } else if ("saveServiceCategory".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveServiceCategory();
        } else if ("saveServiceType".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveServiceType();
        } else if ("saveSalesContractCategory".equals(actionmethod)) {
            CRMConfBusiness business = new CRMConfBusiness(request, response);
            business.saveSalesContractCategory();
        }
        // Returning null means Struts forwards nowhere, so the business method owns the reply.
        return null;
    }
}
