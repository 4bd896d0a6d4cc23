/*
 * Dispatches salary configuration requests on the "actionmethod" parameter to a new SalaryBusiness
 * per request. Eight values are recognised, covering items, levels, and the except and other item
 * sets, and each calls the method of the same name. All other values are ignored. No forward is
 * returned, so responses come from the business layer.
 */
package com.zalrovia.web.struts.action;

import com.talvador.business.SalaryBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SalaryAction extends Action {
	
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// A missing parameter gives null, and no branch matches it.
		String actionmethod = request.getParameter("actionmethod");
		if("itemsave".equals(actionmethod)){
			SalaryBusiness biz = new SalaryBusiness(request, response);
			biz.itemsave();
		}else if("itemdetail".equals(actionmethod)){
			SalaryBusiness biz = new SalaryBusiness(request, response);
			biz.itemdetail();
		}else if("levelsave".equals(actionmethod)){
			SalaryBusiness biz = new SalaryBusiness(request, response);
			biz.levelsave();
		}else if("leveledit".equals(actionmethod)){
			SalaryBusiness biz = new SalaryBusiness(request, response);
			biz.leveledit();
		}else if("additem".equals(actionmethod)){
			SalaryBusiness biz = new SalaryBusiness(request, response);
			// additem and delitem are separate requests from itemsave, so each operation arrives
			// with its own actionmethod value.
			biz.additem();
		}else if("delitem".equals(actionmethod)){
			SalaryBusiness biz = new SalaryBusiness(request, response);
			biz.delitem();
		}else if("exceptitemsave".equals(actionmethod)){
			SalaryBusiness biz = new SalaryBusiness(request, response);
			biz.exceptitemsave();
		}else if("otheritemsave".equals(actionmethod)){
			SalaryBusiness biz = new SalaryBusiness(request, response);
			biz.otheritemsave();
		}
		
		// With a null forward, Struts adds nothing to the response.
		return null;
	}

}
