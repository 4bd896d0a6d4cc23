/*
 * Handlers for system module records: editing a module, starting a module or the human-resources
 * module, and a mobile login that replies in JSON. The start handlers take the employee stored in
 * the session as session_employee and compare that employee's password with "MD5" followed by the
 * MD5 of the submitted password. Starting the HR module also requires that no Duty still has
 * employeeApproverId 0, the same condition hrstartcheck reports on its own. A successful start
 * records the starting employee, the date and useStatus 1.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.MD5;
import com.welvitor.common.util.SysConfUtil;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.common.util.WebUtil;
import com.drasario.dao.hibernate.DutyDAO;
import com.drasario.dao.hibernate.EmployeeDAO;
import com.drasario.domain.Duty;
import com.drasario.domain.Employee;
import com.zalrovia.dao.hibernate.SystemDAO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 系统模块信息业务层
 */
public class SystemBusiness extends AbstractBusiness{

	public SystemBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}
	
	public void save(){
		try{
			String systemId=request.getParameter("systemId");
			String systemUrl=request.getParameter("systemUrl");
			String systemTitle=request.getParameter("systemTitle");
			// Both shorts are parsed before the lookup, so a missing or non-numeric value ends in
			// "fail" without touching the database.
			Short authorizeType=Short.valueOf(request.getParameter("authorizeType"));
			Short securityStatus=Short.valueOf(request.getParameter("securityStatus"));
			String language=request.getParameter("language");
			
			SystemDAO sysdao=new SystemDAO();
			com.zalrovia.domain.System system=sysdao.findById(Integer.valueOf(systemId));
			//要修改的字段
			system.setSystemUrl(systemUrl);
			system.setSystemTitle(systemTitle);
			system.setAuthorizeType(authorizeType);
			system.setSecurityStatus(securityStatus);
			system.setLanguage(language);
			
			//读取会话中以uuid保存的上传图片地址
			String uuid=request.getParameter("uuid");
			// The image is replaced only when an upload path is stored in the session under the
			// submitted uuid.
			String imageURL=(String)request.getSession().getAttribute(uuid);
			if(!ValidateUtil.isNull(imageURL)){
				system.setImageURL(imageURL);
			}
			
			sysdao.save(system);
			renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	/*
	 * 系统启动函数
	 */
	public void start(){
		try{
			// Needs a logged-in employee in the session; without one the password comparison
			// throws, and the reply is "fail".
			Employee self=(Employee) request.getSession().getAttribute("session_employee");
			
			String password=request.getParameter("password");
			//求登录密码的MD5值
			MD5 md5=new MD5();
			String encodepassword="MD5"+md5.getMD5ofStr(password);
			if(!self.getPassword().equals(encodepassword)){
				renderText("输入的密码错误，请重新输入！");
				return;
			}
			
			String systemId=request.getParameter("systemId");
			SystemDAO sysdao=new SystemDAO();
			com.zalrovia.domain.System system=sysdao.findById(Integer.valueOf(systemId));
			// A module already at useStatus 1 cannot be started again, so its first start date and
			// employee are preserved.
			if(system.getUseStatus().shortValue()==1){
				renderText("系统已经启用，不允许重复启用！");
				return;
			}
			system.setStartEmpId(self.getEmpId());
			system.setUseStatus((short)1);
			system.setStartDate(new Date());
			
			sysdao.save(system);
			renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	/*
	 * 人力资源系统启动检查
	 */
	public void hrstartcheck(){
		try{
		DutyDAO dutydao=new DutyDAO();
		// Duties whose employeeApproverId is 0 are listed after a header line, each as
		// "(code)name" followed by a full-width semicolon; any such duty means the reply is not
		// "success".
		String checkDutyHQL= "from com.drasario.domain.Duty as duty where duty.employeeApproverId=0";
		List<Duty> dutylist=dutydao.queryByHQL(checkDutyHQL);
		if(dutylist.size()>0){
			String text="请先设置以下岗位的信息审核岗位：\r\n";
			for(Duty duty:dutylist){
				text+="("+duty.getDutyCode()+")"+duty.getDutyName()+"；";
			}
			renderText(text);
		}else{
			renderText("success");
		}
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	/*
	 * 人力资源系统的启动控制
	 */
	public void hrstart(){
		try{
			Employee self=(Employee) request.getSession().getAttribute("session_employee");
			
			String password=request.getParameter("password");
			//求登录密码的MD5值
			MD5 md5=new MD5();
			String encodepassword="MD5"+md5.getMD5ofStr(password);
			if(!self.getPassword().equals(encodepassword)){
				renderText("输入的密码错误，请重新输入！");
				return;
			}
			
			SystemDAO sysdao=new SystemDAO();
			// The HR module is the system record with id 4, fixed here instead of being taken from
			// the request.
			com.zalrovia.domain.System system=sysdao.findById(Integer.valueOf(4));
			if(system.getUseStatus().shortValue()==1){
				renderText("系统已经启用，不允许重复启用！");
				return;
			}
			//检查岗位是否已设置审核岗位
			DutyDAO dutydao=new DutyDAO();
			String checkDutyHQL= "from com.drasario.domain.Duty as duty where duty.employeeApproverId=0";
			List<Duty> dutylist=dutydao.queryByHQL(checkDutyHQL);
			if(dutylist.size()>0){
				String text="请先设置以下岗位的信息审核岗位：\r\n";
				for(Duty duty:dutylist){
					text+="("+duty.getDutyCode()+")"+duty.getDutyName()+"；";
				}
				renderText(text);
				return;
			}
			
			// Unlike start, this save runs in an explicit transaction on the Duty DAO's session
			// and is committed before the reply is "success".
			Session session=dutydao.getSession();
			Transaction tx=session.beginTransaction();
			system.setStartDate(new Date());
			system.setUseStatus((short)1);
			system.setStartEmpId(self.getEmpId());
			session.save(system);
			
			tx.commit();
			renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 移动端登录接口，输出 JSON 报文：
	 * LoginResult（"1" 成功，"0" 失败）、ErrorNote，
	 * 成功时另含 UserInfo（UserId、UserCode、LoginId、UserName、DeptName、PositionName）
	 */
	public void responseForLogin(int type){
		// resultMap is created outside the try so that the catch can still answer with LoginResult
		// "0".
		Map<String,Object> resultMap=new HashMap<String,Object>();

		try {
			
			String loginId=request.getParameter("loginid");
			String password=request.getParameter("password");
			//求登录密码的MD5值
			MD5 md5=new MD5();
			String encodepassword="MD5"+md5.getMD5ofStr(password);
			//获取远程ip地址
			String remoteIp=WebUtil.getRemoteIP(request);
			//根据登录号和登录密码检测
			String loginhql="from com.drasario.domain.Employee as emp " +
					" where emp.useStatus=0 and emp.loginId=:loginId and password=:password";
			EmployeeDAO empdao = new EmployeeDAO(); 
			Query loginQuery=empdao.getSession().createQuery(loginhql);
			loginQuery.setParameter("loginId", loginId);
			loginQuery.setParameter("password", encodepassword);
			List<Employee> emplist=loginQuery.list();
			if(emplist.size()==1){
				Employee emp=emplist.get(0);
				//在终端接入检测范围内 或者在外面开通的账号
				if(ValidateUtil.isIpAccessable(SysConfUtil.getInstance().getIpParas(), remoteIp)||
						SysConfUtil.getInstance().getOutAsscessEmpList().indexOf("P"+emp.getEmpId()+",")>=0){
					Map<String,Object> empMap=new HashMap<String,Object>();
					empMap.put("UserId", emp.getEmpId());
					empMap.put("UserCode", emp.getEmpCode());
					empMap.put("LoginId", emp.getLoginId());
					empMap.put("UserName", emp.getEmpName());
					// A missing department or title throws here and is answered as an internal
					// server error.
					empMap.put("DeptName", emp.getOaTblDepartment().getDeptName());
					empMap.put("PositionName", emp.getOaTblTitle().getTitleName());

					resultMap.put("UserInfo", empMap);
					resultMap.put("LoginResult", "1");
					resultMap.put("ErrorNote", "登录成功");
					this.renderJSON(resultMap);
				}else{
					resultMap.put("LoginResult","0");
					resultMap.put("ErrorNote", "终端IP受限");
					this.renderJSON(resultMap);
				}

			}else{
				resultMap.put("LoginResult","0");
				resultMap.put("ErrorNote", "登录名或密码错误");
				this.renderJSON(resultMap);

			}
		} catch (Exception ex) {
			resultMap.put("LoginResult","0");
			resultMap.put("ErrorNote", "服务器内部异常");
			this.renderJSON(resultMap);
			ex.printStackTrace();
		}

		
	}

}
