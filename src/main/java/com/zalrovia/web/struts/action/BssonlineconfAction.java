/*
 * Routes online-business configuration requests by actionmethod to several business classes:
 * corporate relations, corporate info lookups, registration, sales and provider users, and
 * departments. Each matching branch builds its own business object from the request and response
 * and calls one method. The first five options form one else-if chain. The later checks are
 * independent ifs, and only one can match because each compares against a distinct value.
 */
package com.zalrovia.web.struts.action;

import com.torvoro.business.BssUserBusiness;
import com.torvoro.business.BussRegBusiness;
import com.torvoro.business.CorpRelationBusiness;
import com.torvoro.business.DepartmentBusiness;
import com.torvoro.business.GetCorpInfoBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class BssonlineconfAction extends Action {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) {

        String actionmethod = request.getParameter("actionmethod");
        if ("corprelationsave".equals(actionmethod)) {
            CorpRelationBusiness business = new CorpRelationBusiness(request, response);
            business.save();
        } else if ("corprelationdel".equals(actionmethod)) {
            CorpRelationBusiness business = new CorpRelationBusiness(request, response);
            business.del();
        } else if ("getsellcorpinfo".equals(actionmethod)) {
            GetCorpInfoBusiness business = new GetCorpInfoBusiness(request, response);
            business.getcorprelationinfo();
        } else if ("bussreg".equals(actionmethod)) {
            BussRegBusiness business = new BussRegBusiness(request, response);
            business.bussreg();
        } else if ("getprovcorpinfo".equals(actionmethod)) {
            GetCorpInfoBusiness business = new GetCorpInfoBusiness(request, response);
            business.getprovcorpinfo();
        }
        // 获取销售人员
        if ("getEmployeeInfo".equals(actionmethod)) {
            BssUserBusiness business = new BssUserBusiness(request, response);
            business.getEmployeeInfo();
        }
        //新增或修改销售人员信息
        if ("saveSellUser".equals(actionmethod)) {
            BssUserBusiness business = new BssUserBusiness(request, response);
            // clerkId decides between insert and update. A null, empty or "0" value means a new
            // clerk, so saveSellUser runs. Any other value, for example "42", calls
            // updateSellUser.
            String clerkId = request.getParameter("clerkId");
            if (clerkId == null || "0".equals(clerkId) || "".equals(clerkId)) {
                business.saveSellUser();
            } else {
                business.updateSellUser();
            }
        }
        // 修改人员信息
        if ("saveProvUser".equals(actionmethod)) {
            BssUserBusiness business = new BssUserBusiness(request, response);
            business.saveProvUser();
        }
        //新建 BssOnline部门
        if ("deptsave".equals(actionmethod)) {
            DepartmentBusiness business = new DepartmentBusiness(request, response);
            business.save();
        }
        // No forward is returned, so any output comes from the business call that ran.
        return null;
    }

}
