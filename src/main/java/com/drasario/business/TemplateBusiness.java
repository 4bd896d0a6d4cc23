/*
 * Request handlers that create and change Template rows through TemplateDAO by loading, editing
 * and saving. custformsave either builds a new template owned by the session's employee or updates
 * the content and name of an existing one. The other handlers rename a template, set its
 * authorized employees, or set useStatus to 0. Each one answers "success" or "fail", except
 * templateauthorize, which writes no reply.
 */
package com.drasario.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.drasario.dao.hibernate.TemplateDAO;
import com.drasario.domain.Employee;
import com.drasario.domain.Template;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TemplateBusiness extends AbstractBusiness{

	public TemplateBusiness(HttpServletRequest request,
			HttpServletResponse resposne) {
		super(request, resposne);
	}
	public void custformsave() {
		try {
			// The employee stored in the HTTP session under "session_employee" becomes the owner
			// of a new template.
			Employee self=(Employee) request.getSession().getAttribute("session_employee");
			String templateId=request.getParameter("templateId");
			String templateName=request.getParameter("templateName");
			String docContent=request.getParameter("docContent");
			// Every template created by this handler gets type 11.
			short templateType=11;
			TemplateDAO dao=new TemplateDAO();
			
			// When ValidateUtil.isNull accepts templateId, a full new row is built. Otherwise the
			// existing row is loaded and only its content and name change.
			if(ValidateUtil.isNull(templateId)){
				Template template=new Template();
				
				template.setDocContent(docContent);
				template.setDocSecretLevel((short)0);
				template.setDocTitle("");
				template.setDocTrack("");
				template.setDocUrgentLevel((short)0);
				template.setTemplateName(templateName);
				template.setTemplateType(templateType);
				template.setOaTblEmployee(self);
				template.setDocTrackType((short)0);
				// New templates start with useStatus 1. custformdel and templatedel later set it
				// to 0.
				template.setUseStatus((short)1);
				template.setRelaEmps("");
				dao.save(template);
			}else{
				Template template=dao.findById(Integer.valueOf(templateId));
				template.setDocContent(docContent);
				template.setTemplateName(templateName);
				dao.save(template);
			}
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}
	public void custformdel() {
		try {
			// Unlike the handlers in PublicBusiness, this id is a plain integer and is not
			// decrypted.
			String templateId=request.getParameter("templateId");
			
			TemplateDAO templatedao=new TemplateDAO();
			Template template=templatedao.findById(Integer.valueOf(templateId));
			
			// The row is kept and only marked with useStatus 0. This handler, unlike templatedel,
			// leaves docLastModifyTime unchanged.
			template.setUseStatus((short)0);
			templatedao.save(template);
			
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	public void templateupdate(){
		try {
			Date now=new Date();
			String templateId=request.getParameter("templateId");
			String templateName=request.getParameter("templateName");
			TemplateDAO templatedao=new TemplateDAO();
			Template template=templatedao.findById(Integer.valueOf(templateId));
			
			template.setTemplateName(templateName);
			// A rename also stamps the modification time.
			template.setDocLastModifyTime(now);
			templatedao.save(template);
			
			renderText("success");
		} catch (Exception ex) {
			renderText("fail");
			ex.printStackTrace();
		}
	
	}
	
	/**
	 * 模板授权
	 */
	public void templateauthorize() {
		// There is no try block here, so a bad id or a failed save throws to the caller, and no
		// text reply is written in any case.
		String templateId=request.getParameter("templateId");
		String relaEmps=request.getParameter("relaEmps");
		TemplateDAO templatedao=new TemplateDAO();
		Template template=templatedao.findById(Integer.valueOf(templateId));
		// relaEmps is stored exactly as the client sent it.
		template.setRelaEmps(relaEmps);
		template.setDocLastModifyTime(new Date());		
		templatedao.save(template);
	}
	public void templatedel(){
		try {
			Date now=new Date();
			String templateId=request.getParameter("templateId");
			TemplateDAO templatedao=new TemplateDAO();
			Template template=templatedao.findById(Integer.valueOf(templateId));
			
			template.setUseStatus((short)0);
			template.setDocLastModifyTime(now);
			templatedao.save(template);
			
			renderText("success");
		} catch (Exception ex) {
			renderText("fail");
			ex.printStackTrace();
		}
	}
	
}
