/*
 * Business handler for designing and running custom work forms; its constructor only hands the
 * request and response to AbstractBusiness.
 */
package com.drasario.business;

import com.welvitor.business.AbstractBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 进行自定义的工作表单设计和运行
 * 
 */
public class CustFormBusiness extends AbstractBusiness {
    
    public CustFormBusiness(HttpServletRequest request, HttpServletResponse response){
        super(request, response);
    }
    
	
}
