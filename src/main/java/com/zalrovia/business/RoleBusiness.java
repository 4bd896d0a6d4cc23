/*
 * Saves roles for several subsystems, one public method per role type, each with its own DAO and
 * domain class. Most methods follow the same sequence: read parameters, reject an empty or
 * non-numeric code, load the role by roleId or create a new one, check that code and name are
 * unique, copy the fields, save, and reply success. Every method catches all exceptions and
 * replies fail. The order matters because each validation failure returns before anything is
 * saved. bssonlinesave differs: it only sets actions on a role found or created by id.
 */
package com.zalrovia.business;

import com.torvoro.dao.hibernate.RoleDAO;
import com.torvoro.domain.Role;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.talvador.dao.hibernate.HRRoleDAO;
import com.talvador.domain.HRRole;
import com.drasario.dao.hibernate.OARoleDAO;
import com.drasario.domain.OARole;
import com.zalrovia.dao.hibernate.CCRoleDAO;
import com.zalrovia.domain.CCRole;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.cp.dao.CPRoleDAO;
import org.britenor.cp.domain.CPRole;
import org.britenor.crm.dao.CRMRoleDAO;
import org.britenor.crm.domain.CRMRole;
import org.britenor.fm.dao.FMRoleDAO;
import org.britenor.fm.domain.FMRole;

public class RoleBusiness extends AbstractBusiness {

	public RoleBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}
	
	//行政职能角色保存
	public void adminsave(){
		try {
			String roleId=request.getParameter("roleId");
			String roleCode=request.getParameter("roleCode");
			String roleName=request.getParameter("roleName");
			String roleDesc=request.getParameter("roleDesc");
			String roleActions=request.getParameter("roleActions");
			// Short.valueOf throws on a missing useStatus. The exception is caught and the reply
			// is fail, so useStatus is effectively required before any other check runs.
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			
			// The code is validated before any DAO is built, so a rejected code touches no data.
			if(ValidateUtil.isNull(roleCode)){
				renderText("编号不允许为空！");
				return;
			}else if(!ValidateUtil.isNumeric(roleCode)){
				renderText("编号应该输入数字！");
				return;
			}
			
			CCRoleDAO roledao=new CCRoleDAO();			
			CCRole role=null;
			// An empty roleId means a new role is created. Otherwise the role is loaded for
			// update, and a non-numeric roleId ends in fail.
			if(ValidateUtil.isNull(roleId)){
				role=new CCRole();
			}else{
				role=roledao.findById(Integer.valueOf(roleId));
			}
			
			// The role's current code and name are passed along with the new ones. For a new role
			// these are whatever a freshly built object holds. The code is checked first, so a
			// request that clashes on both code and name only reports the code.
			if(!roledao.isPropertyUnique("roleCode", roleCode, role.getRoleCode())){
				renderText("编号不允许重复！");
				return;
			}else if(!roledao.isPropertyUnique("roleName", roleName, role.getRoleName())){
				renderText("名称不允许重复！");
				return;
			}
			
			role.setRoleCode(roleCode);
			role.setRoleName(roleName);
			role.setRoleDesc(roleDesc);
			role.setRoleActions(roleActions);
			role.setUseStatus(useStatus);
			// Role links are always reset to an empty string here, unlike hrsave and oasave, which
			// take them from the request.
			role.setRoleLinks("");
			
			roledao.save(role); //执行角色数据保存
			
			renderText("success");
			
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
			
		}
	}
	
	//人力资源角色保存
	public void hrsave(){
		try {
			String roleId=request.getParameter("roleId");
			String roleCode=request.getParameter("roleCode");
			String roleName=request.getParameter("roleName");
			String roleDesc=request.getParameter("roleDesc");
			String roleActions=request.getParameter("roleActions");
			String roleLinks=request.getParameter("roleLinks");
			// The value is read from the parameter spelled foucsActions, so a form must send it
			// under that key to be stored.
			String focusActions=request.getParameter("foucsActions");
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			
			if(ValidateUtil.isNull(roleCode)){
				renderText("编号不允许为空！");
				return;
			}else if(!ValidateUtil.isNumeric(roleCode)){
				renderText("编号应该输入数字！");
				return;
			}
			
			HRRoleDAO roledao=new HRRoleDAO();			
			HRRole role=null;
			if(ValidateUtil.isNull(roleId)){
				role=new HRRole();
			}else{
				role=roledao.findById(Integer.valueOf(roleId));
			}
			
			if(!roledao.isPropertyUnique("roleCode", roleCode, role.getRoleCode())){
				renderText("编号不允许重复！");
				return;
			}else if(!roledao.isPropertyUnique("roleName", roleName, role.getRoleName())){
				renderText("名称不允许重复！");
				return;
			}
			
			role.setRoleCode(roleCode);
			role.setRoleName(roleName);
			role.setRoleDesc(roleDesc);
			role.setRoleActions(roleActions);
			role.setUseStatus(useStatus);
			role.setRoleLinks(roleLinks);
			role.setFocusActions(focusActions);
			
			roledao.save(role); //执行角色数据保存
			
			renderText("success");
			
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
			
		}
	}
	
	//办公自动化角色保存
	public void oasave(){
		try {
			String roleId=request.getParameter("roleId");
			String roleCode=request.getParameter("roleCode");
			String roleName=request.getParameter("roleName");
			String roleDesc=request.getParameter("roleDesc");
			String roleActions=request.getParameter("roleActions");
			String roleLinks=request.getParameter("roleLinks");
			String systemLinks=request.getParameter("systemLinks");
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			// Boolean.valueOf gives true only for the text "true" in any letter case. "on", any
			// other text, or a missing parameter all give false.
			Boolean webmailSendable=Boolean.valueOf(request.getParameter("webmailSendable"));
			Boolean isAllowCollaborateAttach=Boolean.valueOf(request.getParameter("isAllowCollaborateAttach"));
			Boolean isAllowNoticeAttach=Boolean.valueOf(request.getParameter("isAllowNoticeAttach"));
			
			if(ValidateUtil.isNull(roleCode)){
				renderText("编号不允许为空！");
				return;
			}else if(!ValidateUtil.isNumeric(roleCode)){
				renderText("编号应该输入数字！");
				return;
			}
			
			OARoleDAO roledao=new OARoleDAO();			
			OARole role=null;
			if(ValidateUtil.isNull(roleId)){
				role=new OARole();
			}else{
				role=roledao.findById(Integer.valueOf(roleId));
			}
			
			if(!roledao.isPropertyUnique("roleCode", roleCode, role.getRoleCode())){
				renderText("编号不允许重复！");
				return;
			}else if(!roledao.isPropertyUnique("roleName", roleName, role.getRoleName())){
				renderText("名称不允许重复！");
				return;
			}
			
			role.setRoleCode(roleCode);
			role.setRoleName(roleName);
			role.setRoleDesc(roleDesc);
			role.setRoleActions(roleActions);
			role.setUseStatus(useStatus);
			role.setRoleLinks(roleLinks);
			role.setSystemLinks(systemLinks);
			role.setWebmailSendable(webmailSendable);
			role.setIsAllowCollaborateAttach(isAllowCollaborateAttach);
			role.setIsAllowNoticeAttach(isAllowNoticeAttach);
			
			roledao.save(role); //执行角色数据保存
			
			renderText("success");
			
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
			
		}
	}
	
	//合同系统角色保存
	public void contractsave(){
		try {
			String roleId=request.getParameter("roleId");
			String roleCode=request.getParameter("roleCode");
			String roleName=request.getParameter("roleName");
			String roleDesc=request.getParameter("roleDesc");
			String roleActions=request.getParameter("roleActions");
			String isContractAdmin=request.getParameter("isContractAdmin");
			String isPayAdmin=request.getParameter("isPayAdmin");
			String isCashier=request.getParameter("isCashier");
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			
			if(ValidateUtil.isNull(roleCode)){
				renderText("编号不允许为空！");
				return;
			}else if(!ValidateUtil.isNumeric(roleCode)){
				renderText("编号应该输入数字！");
				return;
			}
			
			CPRoleDAO roledao=new CPRoleDAO();			
			CPRole role=null;
			if(ValidateUtil.isNull(roleId)){
				role=new CPRole();
			}else{
				role=roledao.findById(Integer.valueOf(roleId));
			}
			
			if(!roledao.isPropertyUnique("roleCode", roleCode, role.getRoleCode())){
				renderText("编号不允许重复！");
				return;
			}else if(!roledao.isPropertyUnique("roleName", roleName, role.getRoleName())){
				renderText("名称不允许重复！");
				return;
			}
			
			role.setRoleCode(roleCode);
			role.setRoleName(roleName);
			role.setRoleDesc(roleDesc);
			// The useStatus parameter is stored as the role status on this role type.
			role.setRoleStatus(useStatus);
			
			// A browser sends "on" for a checked checkbox that has no value attribute, and sends
			// nothing when it is unchecked. Each flag is therefore true only for "on" and false
			// otherwise, including when it is missing.
			if("on".equals(isContractAdmin)){
				role.setIsContractAdmin(true);
			}else{
				role.setIsContractAdmin(false);
			}
			if("on".equals(isPayAdmin)){
				role.setIsPayAdmin(true);
			}else{
				role.setIsPayAdmin(false);
			}
			if("on".equals(isCashier)){
				role.setIsCashier(true);
			}else{
				role.setIsCashier(false);
			}
			
			role.setRoleActions(roleActions);
			
			roledao.save(role); //执行角色数据保存
			
			renderText("success");
			
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
			
		}
	}
	
	//bss角色保存
	public void bssonlinesave(){
		try {
			
			// roleId is required and must be numeric. There is no code or name validation here,
			// and the only field written is roleActions.
			Integer roleId=Integer.valueOf(request.getParameter("roleId"));
			String roleActions=request.getParameter("roleActions");

			RoleDAO roledao=new RoleDAO();			
			Role role=null;
			role=roledao.findById(roleId);
			
			
			// If no role is found, a new one is created with the requested id, so the same call
			// both creates and updates.
			if(role==null){
				role=new Role();
				role.setRoleId(roleId.intValue());
			}
			
			role.setRoleActions(roleActions);
			roledao.save(role); //执行角色数据保存
			
			renderText("success");
			
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
			
		}
	}
	
	//FM角色保存
	public void fmsave(){
		try {
			String roleId=request.getParameter("roleId");
			String roleCode=request.getParameter("roleCode");
			String roleName=request.getParameter("roleName");
			String roleDesc=request.getParameter("roleDesc");
			String roleActions=request.getParameter("roleActions");
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			
			if(ValidateUtil.isNull(roleCode)){
				renderText("编号不允许为空！");
				return;
			}else if(!ValidateUtil.isNumeric(roleCode)){
				renderText("编号应该输入数字！");
				return;
			}
			
			FMRoleDAO roledao=new FMRoleDAO();			
			FMRole role=null;
			if(ValidateUtil.isNull(roleId)){
				role=new FMRole();
			}else{
				role=roledao.findById(Integer.valueOf(roleId));
			}
			
			// This role type uses the property names code and name, so those are the keys given to
			// the uniqueness check.
			if(!roledao.isPropertyUnique("code", roleCode, role.getCode())){
				renderText("编号不允许重复！");
				return;
			}else if(!roledao.isPropertyUnique("name", roleName, role.getName())){
				renderText("名称不允许重复！");
				return;
			}
			
			role.setCode(roleCode);
			role.setName(roleName);
			role.setDescription(roleDesc);
			role.setUseStatus(useStatus);
			role.setActions(roleActions);
			
			roledao.save(role); //执行角色数据保存
			
			renderText("success");
			
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
			
		}
	}
	
	//客户关系管理角色保存
	public void crmsave(){
		try {
			String roleId=request.getParameter("roleId");
			String roleCode=request.getParameter("roleCode");
			String roleName=request.getParameter("roleName");
			String roleDesc=request.getParameter("roleDesc");
			String roleActions=request.getParameter("roleActions");
			String isContractAdmin=request.getParameter("isContractAdmin");
			String focusActions=request.getParameter("focusActions");
			String contactLinks=request.getParameter("contactLinks");
			String customerLinks=request.getParameter("customerLinks");
			String isCashier=request.getParameter("isCashier");
			String isSales=request.getParameter("isSales");
			String isCS=request.getParameter("isCS");
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			
			if(ValidateUtil.isNull(roleCode)){
				renderText("编号不允许为空！");
				return;
			}else if(!ValidateUtil.isNumeric(roleCode)){
				renderText("编号应该输入数字！");
				return;
			}
			
			CRMRoleDAO roledao=new CRMRoleDAO();			
			CRMRole role=null;
			if(ValidateUtil.isNull(roleId)){
				role=new CRMRole();
			}else{
				role=roledao.findById(Integer.valueOf(roleId));
			}
			
			if(!roledao.isPropertyUnique("roleCode", roleCode, role.getRoleCode())){
				renderText("编号不允许重复！");
				return;
			}else if(!roledao.isPropertyUnique("roleName", roleName, role.getRoleName())){
				renderText("名称不允许重复！");
				return;
			}
			
			role.setRoleCode(roleCode);
			role.setRoleName(roleName);
			role.setRoleDesc(roleDesc);
			role.setRoleStatus(useStatus);
			role.setFocusActions(focusActions);
			role.setCustomerLinks(customerLinks);
			role.setContactLinks(contactLinks);
			
			// The four flags follow the same checkbox rule as in contractsave: a flag is true only
			// when its parameter is "on".
			if("on".equals(isContractAdmin)){
				role.setIsContractAdmin(true);
			}else{
				role.setIsContractAdmin(false);
			}
			if("on".equals(isCashier)){
				role.setIsCashier(true);
			}else{
				role.setIsCashier(false);
			}
			if("on".equals(isSales)){
				role.setIsSales(true);
			}else{
				role.setIsSales(false);
			}
			if("on".equals(isCS)){
				role.setIsCS(true);
			}else{
				role.setIsCS(false);
			}
			
			role.setRoleActions(roleActions);
			
			roledao.save(role); //执行角色数据保存
			
			renderText("success");
			
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
			
		}
	}
	
}
