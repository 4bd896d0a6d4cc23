/*
 * Request handlers for general OA settings. Two actions store an employee list in fixed SysConf
 * rows, two save or soft-delete customer teams, and one saves system links. Each reads request
 * parameters, validates, saves through its DAO and answers "success", "fail" or a message through
 * renderText. Both team actions record the session employee on the row.
 */
package com.drasario.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.drasario.dao.hibernate.SystemLinkDAO;
import com.drasario.dao.hibernate.TeamDAO;
import com.drasario.domain.Employee;
import com.drasario.domain.SystemLink;
import com.drasario.domain.Team;
import com.zalrovia.dao.hibernate.SysConfDAO;
import com.zalrovia.domain.SysConf;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OAConfBusiness extends AbstractBusiness{

	public OAConfBusiness(HttpServletRequest request,HttpServletResponse response){
		super(request,response);
	}
	
	//文档管理员设置
	public void docadminsave(){
		try {
			
			String empList = request.getParameter("empList");
			
			SysConfDAO confdao = new SysConfDAO();
			// Overwrites the value of SysConf row 28 with the list exactly as sent.
			SysConf conf = confdao.findById(28);
			
			conf.setConfValue(empList);
			
			confdao.save(conf);
			
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	
	//客户组保存
	public void custteamsave(){
		try {
			Employee self = (Employee)request.getSession().getAttribute("session_employee");
			
			TeamDAO teamdao=new TeamDAO();
			String teamId = request.getParameter("teamId");
			//查询中只允许数字形式的teamId
			String teamIdHql = ValidateUtil.isNull(teamId) ? "0" : String.valueOf(Integer.valueOf(teamId));
			String teamName = request.getParameter("teamName");
			// Counts active (useStatus 1) customer teams (teamType 1) with the same name, leaving
			// out this team; escapeHql doubles quotes, so O'Neil becomes O''Neil.
			String namehql = "select count(*) from com.drasario.domain.Team where useStatus=1 and teamType=1 and teamName ='"+escapeHql(teamName)+"'"
					+" and teamId!="+teamIdHql;
			if(teamdao.queryCountByHQL(namehql)>0)
			 {
				this.renderText("名称不允许重复！");
				return ;
			 }
			
			String teamCode=request.getParameter("teamCode");
			String codehql = "select count(*) from com.drasario.domain.Team where useStatus=1 and teamType=1 and teamCode ='"+escapeHql(teamCode)+"'"
					+" and teamId!="+teamIdHql;
			if(teamdao.queryCountByHQL(codehql)>0)
			 {
				this.renderText("编号不允许重复！");
				return ;
			 }
			
			String teamList = request.getParameter("teamList");
			
			// The numeric check on the code comes after both duplicate queries have already run.
			if(!ValidateUtil.isNumeric(teamCode)) {
				this.renderText("编号必须为数字类型！");
				return;
			}
			
			Team team = null;
			
			// A teamId of "0" is also treated as a new team, which starts active.
			if(ValidateUtil.isNull(teamId) || "0".equals(teamId))
			{
				team = new Team();
				team.setUseStatus((short)1);
			}
			else {
				team = teamdao.findById(Integer.valueOf(teamId));
			}
			
			team.setTeamList(teamList);
			team.setTeamCode(teamCode);
			team.setTeamName(teamName);
			team.setTeamType((short)1);
			team.setOaTblEmployee(self);
			
			
			teamdao.save(team);
			
			this.renderText("success");
		} catch (Exception ex) {
			this.renderText("fail");
			ex.printStackTrace();
		}
	}
	
	//转义HQL字符串常量中的单引号
	private static String escapeHql(String value){
		// null passes through unchanged, and string concatenation then writes it as 'null' in the
		// query.
		return value == null ? null : value.replace("'", "''");
	}
	
	//客户组删除
	public void custteamdel(){
		try {
			Employee self = (Employee)request.getSession().getAttribute("session_employee");
			String teamId = request.getParameter("teamId");
			TeamDAO teamdao = new TeamDAO();
			
			Team team = teamdao.findById(Integer.valueOf(teamId));
			
			// Soft delete: status 3 keeps the row but drops it out of the duplicate checks, which
			// count only status 1.
			team.setUseStatus((short)3);
			team.setOaTblEmployee(self);
			teamdao.save(team);
			
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	//外网接入人员设置
	public void outaccesssave(){
		try {
			String empList = request.getParameter("empList");
			
			SysConfDAO confdao = new SysConfDAO();
			// Overwrites the value of SysConf row 22 with the list exactly as sent.
			SysConf conf = confdao.findById(22);
			
			conf.setConfValue(empList);
			confdao.save(conf);
			
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	//保存系统链接
		public void savesystemlink(){
			try {
				String id = request.getParameter("id");
				String code = request.getParameter("code");
				String name = request.getParameter("name");
				String url = request.getParameter("url");
				String description = request.getParameter("description");
				Short useStatus = Short.valueOf(request.getParameter("useStatus"));
								
				SystemLinkDAO linkdao = new SystemLinkDAO();
				
				SystemLink link = null;
				if(ValidateUtil.isNull(id))
				{
					link = new SystemLink();
					// A new link's id is the high 64 bits of a random UUID, so it may be negative.
					link.setId(UUID.randomUUID().getMostSignificantBits());
				}
				else {
					link = linkdao.findById(Long.valueOf(id));
				}
								
				if(!linkdao.isPropertyUnique("code", code, link.getCode()))
				{
					this.renderText("编号不允许重复！");
					return;
				}
				if(!linkdao.isPropertyUnique("name", name, link.getName()))
				{
					this.renderText("名称不允许重复！");
					return;
				}
				
				// Length counts UTF-16 chars and a null description passes; this check runs only
				// after the uniqueness queries.
				if(description!=null&&description.length()>100)
				{
					this.renderText("描述超长，最多100个字！");
					return;
				}
				
				link.setCode(code);
				link.setName(name);
				link.setUrl(url);
				link.setDescription(description);
				link.setUseStatus(useStatus);
				
				linkdao.save(link);
				
				this.renderText("success");
			} catch (Exception ex) {
				this.renderText("fail");
				ex.printStackTrace();
			}
			
		}
}
