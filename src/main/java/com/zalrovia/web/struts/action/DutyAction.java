/*
 * Front controller for duty and duty-level requests, where the actionmethod parameter picks one
 * DutyBusiness operation. These cover saves, authorization, tree loading, attachment download,
 * path lookup, and the temporary-record path of saving, deleting, renaming and turning temporary
 * duties into real ones. Each branch constructs a DutyBusiness over the request and response and
 * calls one method. Unlike the other actions here, the whole dispatch sits in a try block. Any
 * exception from a business method is printed and swallowed, and the request still ends with a
 * null forward.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.DutyBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DutyAction extends Action {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) {
        // Catching Exception also catches unchecked exceptions, so a business failure never
        // reaches Struts' own exception handling. The client sees only what was written before the
        // failure.
        try {
            // A null actionmethod matches no branch, so the request does nothing and returns
            // normally.
            String actionmethod = request.getParameter("actionmethod");
            // The seventeen values below are tested in order until one matches. No later value is
            // checked after a match.
            if ("batchset".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.batchset();
            } else if ("authorize".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.authorize();
            } else if ("dutysave".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.dutysave();
            } else if ("levelsave".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.levelsave();
            } else if ("sequencesave".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.sequencesave();
            } else if ("loadtree".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.loadtree();
            } else if ("downloaddutyattach".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.downloaddutyattach();
            } else if ("getdutypath".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.getdutypath();
            } else if ("batchaddsave".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.batchaddsave();
            }
            //批量设置职级下拉树
            else if ("batchtempset".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.batchtempset();
            }
            //新增、修改职级
            else if ("dutytempsave".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.dutytempsave();
            } else if ("batchtempdelete".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.batchtempdelete();
            } else if ("saveDutyTempCode".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.saveDutyTempCode();
            } else if ("saveDutyTempName".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.saveDutyTempName();
            } else if ("tempToReal".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.tempToReal();
            } else if ("tempToRealBatch".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.tempToRealBatch();
            } else if ("copyRealBatch".equals(actionmethod)) {
                DutyBusiness business = new DutyBusiness(request, response);
                business.copyRealBatch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on both success and failure.
        return null;
    }

}
