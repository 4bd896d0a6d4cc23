/*
 * Struts action for controlling system updates. For actionmethod update, start or pause it calls
 * the matching method on a new UpdateBusiness. For reload it reloads every other context under the
 * current context's Host, calls UpdateBusiness.start, and reloads the current context last.
 * execute returns null, so Struts does not forward.
 */
package com.zalrovia.web.struts.action;

import com.welvitor.web.init.InitServlet;
import com.zalrovia.business.UpdateBusiness;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Container;
import org.apache.catalina.Context;
import org.apache.catalina.Host;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 系统更新管理Action
 * @classpath com.zalrovia.web.struts.action.UpdateAction
 *
 */
public class UpdateAction extends Action{

	public ActionForward execute(ActionMapping actionmapping, 
			ActionForm actionform,
			HttpServletRequest request,
			HttpServletResponse response) {
		
		String actionmethod = request.getParameter("actionmethod");
		
		if ("update".equals(actionmethod)) {
			
			UpdateBusiness business = new UpdateBusiness(
					request,
					response);
			
			business.update();
			
		} else if ("start".equals(actionmethod)) {
			
			UpdateBusiness business = new UpdateBusiness(
					request,
					response);
			
			business.start();
			
		} else if ("pause".equals(actionmethod)) {
			
			UpdateBusiness business = new UpdateBusiness(
					request,
					response);
			
			business.pause();
			
		}
		
		// This block is not chained to the branches above, but reload matches none of them, so
		// only this block runs for it.
		if ("reload".equals(actionmethod)) {
			
			try {
				
				//获得当前Context
				Context currentContext = ((Context)InitServlet.wrapper.getParent());
				
				//获得Host
				Host host = (Host)currentContext.getParent();
				
				if ( host != null ) {
					
					//获得所有Host下注册的Context(WebModule)
					Container[] contexts = host.findChildren();
					
					//对于每个已注册Context(WebModule),停止再启动
					for (int i = 0; i < contexts.length; i++) {
						
						Context context = (Context)contexts[i];
						
						// Contexts are compared by path. Skipping the current one keeps this
						// request's own application running until the steps below have finished.
						if ( !context.getPath().equals(currentContext.getPath()) ) {
							
							System.out.println(context.getPath() + "成功重启！");
							
							context.reload();
							
						}
						
					}
					
					UpdateBusiness business = new UpdateBusiness(
							request,
							response);					
					
					business.start();
					
					System.out.println("系统已恢复使用！");
					
					// The application's own context is reloaded last, after start, because
					// reloading it stops the code that is handling this request.
					currentContext.reload();
					
					System.out.println(currentContext.getPath() + "成功重启！");
					
				}
				
			} catch (Exception e) {
				
				e.printStackTrace();
				
				// Any failure sends the text fail to the client. The success path writes no body
				// here.
				try {
					
					response.getOutputStream().print("fail");
					
				} catch (IOException e1) {
					
					e1.printStackTrace();
					
				}
				
			}
			
		}
		
		return null;
	}

}
