/*
 * Creates or updates menu action records in three tables from request parameters, enforcing a
 * numeric, unique code and a parent-child status rule before saving. A useStatus of 0 marks a
 * record in use and 1 marks it stopped. For an existing record, it may not be put in use while its
 * parent is stopped, nor stopped while a child is in use. All three handlers run their checks in
 * the same order, and each answers with a refusal message, success, or fail on any exception.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.talvador.dao.hibernate.HRActionDAO;
import com.talvador.domain.HRAction;
import com.zalrovia.dao.hibernate.ActionDAO;
import com.zalrovia.domain.Action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.cp.dao.CPActionDAO;
import org.britenor.cp.domain.CPAction;
import org.hibernate.criterion.Expression;

public class MenuBusiness extends AbstractBusiness{

	/**
	 * The request and response go to AbstractBusiness, which provides the request field and
	 * renderText.
	 */
	public MenuBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}
	
	/**
	 * Handles the ActionDAO table. parentId and useStatus must be present and numeric, or valueOf
	 * throws and the answer is fail.
	 */
	public void adminsave(){
		try{
			String 	actionId = request.getParameter("actionId");
	        String 	actionCode = request.getParameter("actionCode");
	        String 	actionName = request.getParameter("actionName");
	        String 	actionUrl = request.getParameter("actionUrl");
	        Integer parentId = Integer.valueOf(request.getParameter("parentId"));
	        String 	actionDesc = request.getParameter("actionDesc");
	        Short 	useStatus = Short.valueOf(request.getParameter("useStatus"));
	        // The code check comes before any database access, so a non-numeric code returns
	        // without loading anything.
	        if(!ValidateUtil.isNumeric(actionCode)){
	        	renderText("编号应该输入数字！");
	        	return;
	        }
	        Action action=null;
	        ActionDAO dao =new ActionDAO();
	        // An empty actionId means a new record. Its help file names start as empty strings,
	        // the value HelpBusiness's delete handlers use for no file, and it skips the
	        // transition checks in the else branch.
	        if(ValidateUtil.isNull(actionId)){
	        	action=new Action();
	        	action.setUseStatus(useStatus);
	        	action.setHelpCourseFileName("");
	        	action.setHelpTextFileName("");
	        }else{
	        	action =dao.findById(Integer.valueOf(actionId));
	        	
	        	// Putting a record in use: parentId 0 means a top-level record with no parent to
	        	// look up; otherwise a parent with status 1 blocks it. Example: submitting
	        	// useStatus 0 with parentId 5, where record 5 has useStatus 1, returns the message
	        	// and saves nothing.
	        	if(useStatus==0){
	        		if(parentId!=0 && dao.findById(parentId).getUseStatus()==1){
	        			renderText("上级是停用状态时，不允许启用！");
	        			return;
	        		}
	        	}else{
	        		// A record cannot be stopped while any child is still in use. The child query
	        		// repeats below; for new records that query gets "parentId=null", which
	        		// the database treats as matching nothing.
	        		String subhql="select count(*) from com.zalrovia.domain.Action where useStatus=0 and parentId="+actionId;
	        		if(dao.queryCountByHQL(subhql)>0){
	        			renderText("存在在用下级，不允许停用！");
	        			return;
	        		}
	        	}
	        }
	        // Passes the submitted code and the record's current code, which is null for a new
	        // record. A false result stops the save before any field changes.
	        if(!dao.isPropertyUnique("actionCode", actionCode, action.getActionCode())){
	        	renderText("编号不允许重复！");
	        	return;
	        }
	        // For status 1, in-use children are counted again, this time for new records too. Any
	        // status other than 0 or 1, such as 2, gets only the update branch's child check, and
	        // only for existing records.
	        if(useStatus==1){
	        	String subhql="select count(*) from com.zalrovia.domain.Action as action "+
	        					" where action.parentId="+actionId+" and action.useStatus=0";
	        	int size=dao.queryCountByHQL(subhql);
	        	if(size>0){
	        		renderText("存在未停用的下级分类！");
	        		return;
	        	}
	        }
	        // Fields are copied only after every check has passed, so a refused request leaves the
	        // loaded record unmodified; the save call covers both new and existing records.
	        action.setActionCode(actionCode);
	        action.setActionDesc(actionDesc);
	        action.setActionUrl(actionUrl);
	        action.setParentId(parentId);
	        action.setActionName(actionName);
	        action.setUseStatus(useStatus);
	        dao.save(action);
	        renderText("success");
		}catch(Exception e){
			// Parse errors and DAO failures both yield plain fail, with the cause printed to
			// standard error.
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Same rules as adminsave, for HRActionDAO, with the child counts written in HQL against
	 * HRAction.
	 */
	public void hrsave(){
		try{
			String 	actionId = request.getParameter("actionId");
	        String 	actionCode = request.getParameter("actionCode");
	        String 	actionName = request.getParameter("actionName");
	        String 	actionUrl = request.getParameter("actionUrl");
	        Integer parentId = Integer.valueOf(request.getParameter("parentId"));
	        String 	actionDesc = request.getParameter("actionDesc");
	        Short 	useStatus = Short.valueOf(request.getParameter("useStatus"));
	        if(!ValidateUtil.isNumeric(actionCode)){
	        	renderText("编号应该输入数字！");
	        	return;
	        }
	        HRAction action=null;
	        HRActionDAO dao =new HRActionDAO();
	        if(ValidateUtil.isNull(actionId)){
	        	action=new HRAction();
	        	action.setUseStatus(useStatus);
	        	action.setHelpCourseFileName("");
	        	action.setHelpTextFileName("");
	        }else{
	        	action =dao.findById(Integer.valueOf(actionId));
	        	
	        	if(useStatus==0){
	        		if(parentId!=0 && dao.findById(parentId).getUseStatus()==1){
	        			renderText("上级是停用状态时，不允许启用！");
	        			return;
	        		}
	        	}else{
	        		String subhql="select count(*) from com.talvador.domain.HRAction where useStatus=0 and parentId="+actionId;
	        		if(dao.queryCountByHQL(subhql)>0){
	        			renderText("存在在用下级，不允许停用！");
	        			return;
	        		}
	        	}
	        }
	        if(!dao.isPropertyUnique("actionCode", actionCode, action.getActionCode())){
	        	renderText("编号不允许重复！");
	        	return;
	        }
	        if(useStatus==1){
	        	String subhql="select count(*) from com.talvador.domain.HRAction as action "+
	        					" where action.parentId="+actionId+" and action.useStatus=0";
	        	int size=dao.queryCountByHQL(subhql);
	        	if(size>0){
	        		renderText("存在未停用的下级分类！");
	        		return;
	        	}
	        }
	        action.setActionCode(actionCode);
	        action.setActionDesc(actionDesc);
	        action.setActionUrl(actionUrl);
	        action.setParentId(parentId);
	        action.setActionName(actionName);
	        action.setUseStatus(useStatus);
	        dao.save(action);
	        renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 合同系统菜单保存，规则同adminsave
	 */
	public void contractsave(){
		try{
			String 	actionId = request.getParameter("actionId");
	        String 	actionCode = request.getParameter("actionCode");
	        String 	actionName = request.getParameter("actionName");
	        String 	actionUrl = request.getParameter("actionUrl");
	        Integer parentId = Integer.valueOf(request.getParameter("parentId"));
	        String 	actionDesc = request.getParameter("actionDesc");
	        Short 	useStatus = Short.valueOf(request.getParameter("useStatus"));
	        if(!ValidateUtil.isNumeric(actionCode)){
	        	renderText("编号应该输入数字！");
	        	return;
	        }
	        CPAction action=null;
	        CPActionDAO dao =new CPActionDAO();
	        if(ValidateUtil.isNull(actionId)){
	        	action=new CPAction();
	        	action.setUseStatus(useStatus);
	        	action.setHelpCourseFileName("");
	        	action.setHelpTextFileName("");
	        }else{
	        	action =dao.findById(Integer.valueOf(actionId));
	        	
	        	if(useStatus==0){
	        		if(parentId!=0 && dao.findById(parentId).getUseStatus()==1){
	        			renderText("上级是停用状态时，不允许启用！");
	        			return;
	        		}
	        	}else{
	        		// Instead of an HQL count, this handler lists matching CPAction children
	        		// through Criteria and takes the list size. The (short)0 keeps the compared
	        		// value the same Short type as useStatus.
	        		if(dao.createCriteria(Expression.eq("useStatus",(short)0),Expression.eq("parentId",Integer.valueOf(actionId))).list().size()>0){
	        			renderText("存在在用下级，不允许停用！");
	        			return;
	        		}
	        	}
	        }
	        if(!dao.isPropertyUnique("actionCode", actionCode, action.getActionCode())){
	        	renderText("编号不允许重复！");
	        	return;
	        }
	        if(useStatus==1){
	        	// The same child query as in the update branch, with its two conditions in the
	        	// other order.
	        	int size=dao.createCriteria(Expression.eq("parentId",Integer.valueOf(actionId)),Expression.eq("useStatus",(short)0)).list().size();
	        	if(size>0){
	        		renderText("存在未停用的下级分类！");
	        		return;
	        	}
	        }
	        action.setActionCode(actionCode);
	        action.setActionDesc(actionDesc);
	        action.setActionUrl(actionUrl);
	        action.setParentId(parentId);
	        action.setActionName(actionName);
	        action.setUseStatus(useStatus);
	        // Reached only after every check has passed; any exception before or during the save
	        // answers fail instead.
	        dao.save(action);
	        renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
}
