/*
 * Takes the servlet request and response through the AbstractBusiness constructor and defines no
 * handler methods of its own.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RoleGroupBusiness extends AbstractBusiness{
	
	public RoleGroupBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}
	
}
