/*
 * Routes employee requests by actionmethod to EmployeeBusiness. These cover category saves,
 * password updates, saving employees and virtual users, converting to employees, spreadsheet
 * import and template download. They also cover the temporary-data path of saving, deleting and
 * moving temp records one at a time or in a batch. Each branch wraps the current request and
 * response in a new business object and calls exactly one method.
 */
package com.zalrovia.web.struts.action;

import com.zalrovia.business.EmployeeBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EmployeeAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// There is no try block here, unlike DutyAction, so a runtime exception from the business
		// layer propagates to Struts.
		String actionmethod = request.getParameter("actionmethod");
		if("empcategorysave".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.empcategorysave();
		} 
		else if("updatepassword".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.updatepassword();
		}
		//新增或编辑slaEmployee
		else if("saveEmployee".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.saveEmployee();
		}
		//保存顾问
		else if("saveVirtualUser".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.saveVirtualUser();
		}
		else if("transToEmployee".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.transToEmployee();
		}
		//员工信息导入
		else if("importxls".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.importxls();
		}
		//下载员工信息导入模板
		else if("downemployeexls".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.downemployeexls();
		}
		//保存员工临时数据
		else if("saveEmployeeTemp".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.saveEmployeeTemp();
		}
		//删除员工临时数据
		else if("delEmployeeTemp".equals(actionmethod)) {
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.delEmployeeTemp();
		}
		//员工临时数据导入
		else if("tempToReal".equals(actionmethod)){
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.tempToReal();
		}
		//员工临时数据导入（批量）
		else if("tempToRealBatch".equals(actionmethod)){
			EmployeeBusiness business = new EmployeeBusiness(request, response);
			business.tempToRealBatch();
		}
		// Null forward, so the business method is responsible for any output, including the
		// template download.
		return null;
	}
	
}
