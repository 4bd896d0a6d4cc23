/*
 * Request handlers that read servlet parameters and answer with the inherited renderXML or
 * renderText. getEmployeeInfo finds one active employee by code in the com.drasario model and
 * returns an XStream XML copy with extra name elements. saveSellUser and updateSellUser copy that
 * model's employee identity and password into a com.torvoro Employee clerk and store it through
 * the com.torvoro EmployeeDAO.save with a corp department number. saveProvUser builds the same
 * kind of clerk from request fields alone. In every save method, an "Error" value of "0" in the
 * returned map triggers ClerkInfoLGC.clerkReg_Chk and a "success" reply; any other value sends
 * back "ErrorMessage".
 */
package com.torvoro.business;

import com.torvoro.dao.hibernate.DepartmentDAO;
import com.torvoro.logic.ClerkInfoLGC;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.MD5;
import com.drasario.dao.hibernate.EmployeeDAO;
import com.drasario.domain.Department;
import com.drasario.domain.Duty;
import com.drasario.domain.Employee;
import com.drasario.domain.Title;
import com.zalrovia.domain.EmpCategory;
import com.thoughtworks.xstream.XStream;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class BssUserBusiness extends com.welvitor.business.AbstractBusiness {
	public BssUserBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * Replies "<result>no</result>" when no row matches, when several match, or when any step
	 * throws, for example a missing association on the found employee.
	 */
	public void getEmployeeInfo() {
		try {
			// A missing empCode appends the text "null" to the query, so the query looks for the
			// code 'null' instead of failing.
			String empCode=request.getParameter("empCode");
			
			EmployeeDAO empdao=new EmployeeDAO();
			StringBuffer hql=new StringBuffer();
			// quotes are doubled so the value stays inside the HQL string literal
			hql.append("from com.drasario.domain.Employee as emp where emp.empCode='")
			   .append(empCode==null ? null : empCode.replace("'", "''"))
			   .append("' and emp.empStatus=0 and emp.useStatus=0 and emp.loginId!=''");
			   
			List<Employee> emplist=empdao.queryByHQL(hql.toString());
			
			// Exactly one row is required: zero rows and duplicate codes both get the same "no"
			// reply.
			if(emplist.size()!=1){
				renderXML("<result>no</result>");
				return;
			}
			
			Employee emp=emplist.get(0);
			
			// The copy holds only scalar fields, and its related objects carry only their ids, so
			// the serialized XML has ids and not whole related records; the password is never
			// copied, so it stays out of the XML.
			Employee empcopy=new Employee();
			Department   dept=new Department();
			EmpCategory   empCategory=new EmpCategory();
			Duty   duty=new Duty();
			Title  title=new Title();
			
			// A null department, duty, category or title throws here, and the catch below answers
			// "no".
			dept.setDeptId(emp.getOaTblDepartment().getDeptId());
			duty.setDutyId(emp.getOaTblDuty().getDutyId());
			empCategory.setEmpCategoryId(emp.getEmpCategory().getEmpCategoryId());
			title.setTitleId(emp.getOaTblTitle().getTitleId());
			
			empcopy.setBirthday(emp.getBirthday());
			empcopy.setEmail(emp.getEmail());
			empcopy.setEmpCode(emp.getEmpCode());
			empcopy.setEmpId(emp.getEmpId());
			empcopy.setEmpName(emp.getEmpName());
			empcopy.setEmpStatus(emp.getEmpStatus());
			empcopy.setHomeAddress(emp.getHomeAddress());
			empcopy.setHomePhone(emp.getHomePhone());
			empcopy.setIdNo(emp.getIdNo());
			empcopy.setInductionDate(emp.getInductionDate());
			empcopy.setLoginId(emp.getLoginId());
			empcopy.setMobilephone(emp.getMobilephone());
			empcopy.setRemarks(emp.getRemarks());
			empcopy.setSeparationDate(emp.getSeparationDate());
			empcopy.setSex(emp.getSex());
			empcopy.setTelephone(emp.getTelephone());
			empcopy.setOaTblDepartment(dept);
			empcopy.setOaTblDuty(duty);
			empcopy.setEmpCategory(empCategory);
			empcopy.setOaTblTitle(title);
			
			XStream xs=new XStream();
			// The XStream output is parsed back into dom4j so that extra elements can be appended
			// to its root.
			Document empdoc=DocumentHelper.parseText(xs.toXML(empcopy));
			
			Element root=empdoc.getRootElement();
			
			// The display names go in as extra children of the root, next to the ids the copy
			// already carries.
			Element element=DocumentHelper.createElement("innerDeptName");
			element.setText(emp.getOaTblDepartment().getDeptName());
			root.add(element);
			
			element=DocumentHelper.createElement("empCategoryName");
			element.setText(emp.getEmpCategory().getEmpCategoryName());
			root.add(element);
			
			element=DocumentHelper.createElement("innerTitleName");
			element.setText(emp.getOaTblTitle().getTitleName());
			root.add(element);
			
			renderXML(empdoc.asXML());
		} catch (Exception e) {
			renderXML("<result>no</result>");
			e.printStackTrace();
	    }
	
	}	
	
	/**
	 * No try block here: a missing or non-numeric empId, deptId, roleId, courseRoleId or
	 * sellCorpId throws NumberFormatException out of the method, and no reply is rendered.
	 */
	public void saveSellUser(){
		String result="fail";
		
		String empId=request.getParameter("empId");
		EmployeeDAO empdao=new EmployeeDAO();
		Employee   emp=empdao.findById(Integer.valueOf(empId));
		String sellCorpId=request.getParameter("sellCorpId");
		String mphoneCode=request.getParameter("mphoneCode");
		String phoneCode=request.getParameter("phoneCode");
		String email=request.getParameter("email");
		String deptId=request.getParameter("deptId");
		// Title and duty are always id 1 and are not read from the request.
		String titleId="1";
		String dutyId="1";
		String roleId=request.getParameter("roleId");
		String   corpDeptNo=request.getParameter("corpDeptNo");
		String   courseRoleId=request.getParameter("courseRoleId");
		
		com.torvoro.domain.Employee selluser=new com.torvoro.domain.Employee();
		com.torvoro.dao.hibernate.EmployeeDAO  selluserdao=new  com.torvoro.dao.hibernate.EmployeeDAO();
		DepartmentDAO selldeptdao=new DepartmentDAO();
		ClerkInfoLGC clerklgc=new ClerkInfoLGC();
		
		// Only the department is loaded; the title and duty objects are new instances that carry
		// nothing but their ids.
		com.torvoro.domain.Department selldept=selldeptdao.findById(Integer.valueOf(deptId));
		com.torvoro.domain.Title  title=new com.torvoro.domain.Title();
		title.setTitleId(Integer.valueOf(titleId));
		com.torvoro.domain.Duty   duty=new com.torvoro.domain.Duty();
		duty.setDutyId(Integer.valueOf(dutyId));
		
		selluser.setDept(selldept);
		selluser.setDuty(duty);
		selluser.setTitle(title);
		selluser.setEmail(email);
		selluser.setTelephone(phoneCode);
		selluser.setMobilephone(mphoneCode);
		
		selluser.setRoleId(Integer.valueOf(roleId));
		// Code, name, status, login and inner id come from the stored employee, not from the
		// request.
		selluser.setEmpCode(emp.getEmpCode());
		selluser.setEmpName(emp.getEmpName());
		selluser.setEmpStatus(emp.getEmpStatus());
		selluser.setInnerEmpId(emp.getEmpId());
		selluser.setLoginId(emp.getLoginId());
		
		// A password already starting with "MD5" is kept as is; any other is hashed and prefixed,
		// so a plain "abc" is stored as "MD5" plus getMD5ofStr("abc"). A null stored password
		// throws here.
		String encodepassword=emp.getPassword();
		if(!emp.getPassword().startsWith("MD5")){
		  MD5 md5=new MD5();
		  encodepassword="MD5"+md5.getMD5ofStr(emp.getPassword());
		}
		
		selluser.setPassword(encodepassword);
		
		selluser.setRelaEmps("");
		// EmpId 0 goes to save for a new clerk, while updateSellUser passes the existing clerkId.
		selluser.setEmpId(0);
		selluser.setCourseRoleId(Integer.valueOf(courseRoleId));
		
		selluser.setInnerEmpId(emp.getEmpId());
		// The returned map is read for "Error" (a String, "0" on success), "ClerkId" (a String,
		// parsed below) and "ErrorMessage"; the final 1 matches the fixed userid used in
		// saveProvUser.
		Map clerkmap=selluserdao.save(selluser,corpDeptNo,Integer.valueOf(1));
		if(clerkmap.get("Error").equals("0")){
			// A failure in the registration check is only printed, and the reply is still
			// "success" because save has already reported no error.
			try{
			  clerklgc.clerkReg_Chk(Integer.valueOf(sellCorpId),Integer.valueOf((String)clerkmap.get("ClerkId")), selluser.getEmpStatus().shortValue(), 1);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			result="success";
		}
		else{
			// The DAO's error text becomes the reply body as it is.
			result=clerkmap.get("ErrorMessage").toString();
		}
		
		renderText(result);
	}
	
	/**
	 * Same flow as saveSellUser, but it loads the existing clerk by clerkId and takes the status
	 * from the useStatus parameter instead of from the employee record.
	 */
	public void updateSellUser(){
		String result="fail";
		
		String empId=request.getParameter("empId");
		String clerkId=request.getParameter("clerkId");
		
		EmployeeDAO empdao=new EmployeeDAO();
		com.torvoro.dao.hibernate.EmployeeDAO  selluserdao=new  com.torvoro.dao.hibernate.EmployeeDAO();
		DepartmentDAO selldeptdao=new DepartmentDAO();
		
		Employee   emp=empdao.findById(Integer.valueOf(empId));
		String sellCorpId=request.getParameter("sellCorpId");
		String mphoneCode=request.getParameter("mphoneCode");
		String phoneCode=request.getParameter("phoneCode");
		String email=request.getParameter("email");
		String deptId=request.getParameter("deptId");
		String titleId="1";
		String dutyId="1";
		String roleId=request.getParameter("roleId");
		String   corpDeptNo=request.getParameter("corpDeptNo");
		String   courseRoleId=request.getParameter("courseRoleId");
		// Parsed early: if useStatus is missing, Short.valueOf throws NumberFormatException before
		// any lookup of the clerk.
		Short  clerkStatus=Short.valueOf(request.getParameter("useStatus"));
		
		// The stored clerk is loaded and then overwritten field by field below, except relaEmps,
		// which this method leaves unchanged.
		com.torvoro.domain.Employee selluser=selluserdao.findById(Integer.valueOf(clerkId));
		
		com.torvoro.domain.Department selldept=selldeptdao.findById(Integer.valueOf(deptId));
		ClerkInfoLGC clerklgc=new ClerkInfoLGC();
		com.torvoro.domain.Title  title=new com.torvoro.domain.Title();
		title.setTitleId(Integer.valueOf(titleId));
		com.torvoro.domain.Duty   duty=new com.torvoro.domain.Duty();
		duty.setDutyId(Integer.valueOf(dutyId));
		
		selluser.setDept(selldept);
		selluser.setDuty(duty);
		selluser.setTitle(title);
		selluser.setEmail(email);
		selluser.setTelephone(phoneCode);
		selluser.setMobilephone(mphoneCode);
		
		selluser.setRoleId(Integer.valueOf(roleId));
		selluser.setEmpCode(emp.getEmpCode());
		selluser.setEmpName(emp.getEmpName());
		selluser.setEmpStatus(clerkStatus);
		selluser.setInnerEmpId(emp.getEmpId());
		selluser.setLoginId(emp.getLoginId());
		
		String encodepassword=emp.getPassword();
		if(!emp.getPassword().startsWith("MD5")){
		  MD5 md5=new MD5();
		  encodepassword="MD5"+md5.getMD5ofStr(emp.getPassword());
		}
		
		selluser.setPassword(encodepassword);
		// save receives the existing clerk id rather than the 0 used for new clerks.
		selluser.setEmpId(Integer.valueOf(clerkId));
		selluser.setCourseRoleId(Integer.valueOf(courseRoleId));
		
		Map clerkmap=selluserdao.save(selluser,corpDeptNo, Integer.valueOf(1));
		if(clerkmap.get("Error").equals("0")){
			try{
			  // The status sent to the check is the request's useStatus value, set above.
			  clerklgc.clerkReg_Chk(Integer.valueOf(sellCorpId),Integer.valueOf((String)clerkmap.get("ClerkId")), selluser.getEmpStatus().shortValue(), 1);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			result="success";
		}
		else{
			result=clerkmap.get("ErrorMessage").toString();
		}
		
		renderText(result);
		
	}
	
	//保存供应商子账号信息
	public void saveProvUser(){
		// Every exception is caught here and only printed, so a failure leaves the client with no
		// reply body.
		try{
		  String result="fail";
		  // A fixed user id of 1 is passed both to save and to clerkReg_Chk.
		  Integer  userid=1;
		  String   corpId=request.getParameter("corpId");
		  ClerkInfoLGC clerklgc=new ClerkInfoLGC();
		  
		  String    useStatus=request.getParameter("useStatus");
		  // A missing useStatus defaults to "0", so this method, unlike updateSellUser, does not
		  // fail on it.
		  if(useStatus==null) useStatus="0";
		  
		  String clerkId=request.getParameter("clerkId");
		  com.torvoro.domain.Employee  emp=null;
		  com.torvoro.dao.hibernate.EmployeeDAO  empdao=new com.torvoro.dao.hibernate.EmployeeDAO();
		  DepartmentDAO  deptdao=new DepartmentDAO();
		  
		  // clerkId "0" starts a new record and any other value loads the stored one; a missing
		  // clerkId reaches Integer.valueOf(null) and throws.
		  if("0".equals(clerkId)){
			  emp=new com.torvoro.domain.Employee();
		  }
		  else{
			  emp=empdao.findById(Integer.valueOf(clerkId));
		  }
		  
		  String  roleId=request.getParameter("roleId");
		  String  clerkNo=request.getParameter("clerkNo");
		  String  clerkName=request.getParameter("clerkName");
		  String  loginName=request.getParameter("loginName");
		  String  loginPassKey=request.getParameter("loginPassKey");
		  String  corpDeptNo=request.getParameter("corpDeptNo");
		  // A missing corpDeptNo defaults to "0" before it is passed to save.
		  if(corpDeptNo==null) corpDeptNo="0";
		  
		  String  mphoneCode=request.getParameter("mphoneCode");
		  String  phoneCode=request.getParameter("phoneCode");
		  String  email=request.getParameter("email");
		  
		  String  deptId=request.getParameter("deptId");
		  String titleId="1";
		  String dutyId="1";
		  String courseRoleId=request.getParameter("courseRoleId");
		  
		  com.torvoro.domain.Department  dept=deptdao.findById(Integer.valueOf(deptId));
		  com.torvoro.domain.Title title=new com.torvoro.domain.Title();
		  title.setTitleId(Integer.valueOf(titleId));
		  com.torvoro.domain.Duty   duty=new com.torvoro.domain.Duty();
		  duty.setDutyId(Integer.valueOf(dutyId));
		  
		  // EmpId comes from clerkId in both branches, so a new record goes to save with 0.
		  emp.setEmpId(Integer.valueOf(clerkId));
		  emp.setDept(dept);
		  emp.setTitle(title);
		  emp.setDuty(duty);
		  emp.setRoleId(Integer.valueOf(roleId));
		  emp.setEmpCode(clerkNo);
		  emp.setEmpName(clerkName);
		  emp.setLoginId(loginName);
		  
		  String encodepassword=loginPassKey;
		  // A missing loginPassKey throws here; a value is hashed unless it already starts with
		  // "MD5", as in saveSellUser.
		  if(!loginPassKey.startsWith("MD5")){
			  MD5 md5=new MD5();
			  encodepassword="MD5"+md5.getMD5ofStr(loginPassKey);
		  }
		  emp.setPassword(encodepassword);
		  emp.setTelephone(phoneCode);
		  emp.setMobilephone(mphoneCode);
		  
		  emp.setEmail(email);
		  emp.setEmpStatus(Short.valueOf(useStatus));
		  
		  // The inner employee id is 0, unlike sell users, which carry the linked employee's id.
		  emp.setInnerEmpId(0);
		  emp.setCourseRoleId(Integer.valueOf(courseRoleId));
		  
		  Map clerkmap=empdao.save(emp,corpDeptNo,userid);
		  if(clerkmap.get("Error").equals("0")){
			  try{
			  // The status is passed here as an Integer parsed from useStatus, whereas the sell
			  // methods pass a short taken from the saved clerk.
			  clerklgc.clerkReg_Chk(Integer.valueOf(corpId),Integer.valueOf((String)clerkmap.get("ClerkId")), Integer.valueOf(useStatus),userid);
			 }
			  catch(Exception e){
				  e.printStackTrace();
			  }
			  result="success";
		  }
		  else{
			  result=clerkmap.get("ErrorMessage").toString();
		  }
		  
		  renderText(result);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
}
