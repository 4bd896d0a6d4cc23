/*
 * Creates or updates a department from request fields and replies in plain text with "success",
 * "fail" or a validation message in Chinese. An empty deptId creates a department after a code
 * uniqueness check within the corp. Otherwise the stored row is loaded, checked for code
 * uniqueness excluding itself, and checked against status rules before it is saved.
 */
package com.torvoro.business;

import com.torvoro.dao.hibernate.DepartmentDAO;
import com.torvoro.domain.Department;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DepartmentBusiness extends AbstractBusiness {
	public DepartmentBusiness(HttpServletRequest request,HttpServletResponse response){
		super(request,response);
	}
	
	public void save(){
		try{
		  String  deptId=request.getParameter("deptId");
		  String  deptName=request.getParameter("deptName");
		  String  telephone=request.getParameter("telephone");
		  String  deptDesc=request.getParameter("deptDesc");
		  // Parsed before anything else: a missing or non-numeric useStatus throws and the reply
		  // is "fail".
		  Short   useStatus=Short.valueOf(request.getParameter("useStatus"));
		  String  deptCode=request.getParameter("deptCode");
		  String  parentId=request.getParameter("parentId");
		  
		  // A non-numeric code is rejected before any database access.
		  if(!ValidateUtil.isNumeric(deptCode)){
			  renderText("编号应该输入数字！");
			  return;
		  }
		  
		  DepartmentDAO  deptdao=new DepartmentDAO();
		  
		  Department  dept=null;
		  
		  if(ValidateUtil.isNull(deptId)){
			//检查编号唯一性
			Integer  corpId=Integer.valueOf(request.getParameter("corpId"));
			Short corpType=Short.valueOf(request.getParameter("corpType"));
			
			// A new department passes 0 as the id to exclude, so every existing row with the same
			// code in this corp counts as a duplicate.
			if(!deptdao.isUnique("deptCode", deptCode, 0, corpId.intValue())){
				renderText("编号重复，请重新输入！");
				return;
			}
			
			dept=new Department();
			
			dept.setCorpId(corpId);
			dept.setCorpType(corpType);
		  }
		  else{
			  dept=deptdao.findById(Integer.valueOf(deptId));
			  
			  //检查编号唯一性     必须限定公司编号
			  if(!deptdao.isUnique("deptCode", deptCode, dept.getDeptId(), dept.getCorpId())){
					renderText("编号重复，请重新输入！");
					return;
			   }
			  
			  //存在在职人员或者存在下级则不能停用
			  if(useStatus==1){
			    String emphql="select count(*) from com.torvoro.domain.Employee as emp where emp.empStatus=0 and emp.dept.deptId="+dept.getDeptId();
			    if(deptdao.queryCountByHQL(emphql)>0){
			       renderText("部门下存在在职人员，不允许停用！");
			       return;
			     }
			   
				if(deptdao.isContainsSub(dept.getDeptId())){
				  renderText("存在在用下级，不允许停用！");
				  return;	
				}
			   }
			   else{
				   //上级为停用，则本级不应允许启用
				   if(!(Integer.valueOf(parentId)==0)){
					  Department parentdept=deptdao.findById(Integer.valueOf(parentId));
					  if(parentdept.getUseStatus()==1){
						  renderText("上级状态为停用，不允许启用！");
						  return;
					  }
				   }
			    }
		  }
		  
		  dept.setDeptName(deptName);
		  dept.setTelephone(telephone);
		  dept.setDeptDesc(deptDesc);
		  dept.setUseStatus(useStatus);
		  dept.setDeptCode(deptCode);
		  // parentId is parsed for new departments too, so a missing value throws here and the
		  // reply is "fail".
		  dept.setParentId(Integer.valueOf(parentId));
		  
		  deptdao.save(dept);
		  
		  renderText("success");
		}
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
}
