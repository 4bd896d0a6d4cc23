/*
 * Struts action that sends nine file operations to UploadBusiness: upload, progress, download,
 * removal and last-upload lookups. Each recognised actionmethod builds a new UploadBusiness on the
 * request and response and calls the method of the same name. Unknown or missing values do
 * nothing. execute returns null, so Struts does not forward and any output comes from the business
 * call.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.UploadBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 文件上传Action
 * @classpath com.zalrovia.web.struts.action.UploadAction
 * 
 */
public class UploadAction extends Action {

	public ActionForward execute(ActionMapping actionmapping, 
			ActionForm actionform, 
			HttpServletRequest request, 
			HttpServletResponse response) {
		
		// A missing parameter is null and matches none of the constant-first checks.
		String actionmethod = request.getParameter("actionmethod");
		
		if ("uploadcourse".equals(actionmethod)) {
			
			UploadBusiness business = new UploadBusiness(
					request, 
					response);
			
			business.uploadcourse();
			
		} else if ("getprogress".equals(actionmethod)) {
			
			UploadBusiness business = new UploadBusiness(
					request, 
					response);
			
			business.getprogress();
			
		} else if ("downloadfile".equals(actionmethod)){
			
			UploadBusiness business = new UploadBusiness(
					request, 
					response);
			
			business.downloadfile();
			
		} else if ("removefile".equals(actionmethod)) {
			
			UploadBusiness business = new UploadBusiness(
					request, 
					response);
			
			business.removefile();
			
		} else if ("getlastuploadfile".equals(actionmethod)) {
			
			UploadBusiness business = new UploadBusiness(
					request, 
					response);
			
			business.getlastuploadfile();
			
		}
		
		// From here on the checks are separate ifs instead of else-ifs. Each value is distinct, so
		// at most one method still runs per request.
		if ("uploaddemocourse".equals(actionmethod)) {
			
			UploadBusiness business = new UploadBusiness(
					request, 
					response);
			
			business.uploaddemocourse();
			
		}
		
		if ("uploadhrcontract".equals(actionmethod)) {
			
			UploadBusiness business = new UploadBusiness(
					request, 
					response);
			
			business.uploadhrcontract();
			
		}
		
		if ("uploadduty".equals(actionmethod)) {
			
			UploadBusiness business = new UploadBusiness(
					request, 
					response);
			
			business.uploadduty();
			
		}
		
		if ("uploadlogo".equals(actionmethod)) {
			
			// Same pattern as the other branches, written as a single expression without a local
			// variable.
			new UploadBusiness(request, response).uploadlogo();
			
		}

		return null;
		
	}

}
