package com.welvitor.common.components.orgnization;

import com.drasario.dao.hibernate.DepartmentDAO;
import com.drasario.dao.hibernate.EmployeeDAO;
import com.drasario.dao.hibernate.TeamDAO;
import com.drasario.dao.hibernate.TitleDAO;
import com.drasario.domain.Department;
import com.drasario.domain.Employee;
import com.drasario.domain.Team;
import com.drasario.domain.Title;

public class SelectUtil {
	/**
	 * Appends each resolved name followed by two spaces. For example, P7,D3[x] gives the employee
	 * name, two spaces, the department name and two spaces. A null docTrack throws.
	 */
	public String translateTrackStr(String docTrack){
		StringBuffer strbuffer = new StringBuffer();
		String[] strs = docTrack.split(",");
		EmployeeDAO empdao = new EmployeeDAO();
		DepartmentDAO deptdao = new DepartmentDAO();
		TeamDAO teamdao = new TeamDAO();
		TitleDAO titledao = new TitleDAO();
		for(int i=0;i<strs.length;i++){
			if(strs[i].startsWith("P")){
				// Everything after P is parsed as the id, so a P entry cannot carry a bracket
				// suffix; a non-numeric id throws NumberFormatException.
				Employee employee = empdao.findById(Integer.valueOf(strs[i].substring(1,strs[i].length())));
				if(employee != null)
				strbuffer.append(employee.getEmpName() + "  ");
			}
			else if(strs[i].startsWith("D")){
				// Cuts the id at the first bracket, so D3[abc] yields 3.
				int index = strs[i].indexOf("[");
				String deptid = "0";
				if(index == -1)
				deptid = strs[i].substring(1,strs[i].length());
				else deptid = strs[i].substring(1,index);
				Department dept = deptdao.findById(Integer.valueOf(deptid));
				if(dept != null)
				strbuffer.append(dept.getDeptName() + "  ");
			}
			else if(strs[i].startsWith("T")){
				int index = strs[i].indexOf("[");
				String teamid = "0";
				if(index == -1)
				teamid = strs[i].substring(1,strs[i].length());
				else teamid = strs[i].substring(1,index);
				Team team = teamdao.findById(Integer.valueOf(teamid));
				if(team != null)
				strbuffer.append(team.getTeamName() + "  ");
			}
			else  if(strs[i].startsWith("I")){
				int index = strs[i].indexOf("[");
				String titleid = "0";
				if(index == -1)
				titleid = strs[i].substring(1,strs[i].length());
				else titleid = strs[i].substring(1,index);
				Title title = titledao.findById(Integer.valueOf(titleid));
				if(title != null)
				strbuffer.append(title.getTitleName() + "  ");
			}
		}
		return strbuffer.toString();
	}
	/**
	 * Returns 无 for null, empty or the literal text null. Otherwise the names are joined with 、
	 * inside parentheses and the last 、 is kept. For example, P7,T2 gives (emp、team、), and entries
	 * that all fail to resolve give ().
	 */
	public String translateTrackStr2(String docTrack){
		if(docTrack == null || "".equals(docTrack) || "null".equals(docTrack))
			return "无";
		StringBuffer strbuffer = new StringBuffer("(");
		String[] strs = docTrack.split(",");
		EmployeeDAO empdao = new EmployeeDAO();
		DepartmentDAO deptdao = new DepartmentDAO();
		TeamDAO teamdao = new TeamDAO();
		TitleDAO titledao = new TitleDAO();
		for(int i=0;i<strs.length;i++){
			if(strs[i].startsWith("P")){
				Employee employee = empdao.findById(Integer.valueOf(strs[i].substring(1,strs[i].length())));
				if(employee != null)
				strbuffer.append(employee.getEmpName() + "、");
			}
			else if(strs[i].startsWith("D")){
				int index = strs[i].indexOf("[");
				String deptid = "0";
				if(index == -1)
				deptid = strs[i].substring(1,strs[i].length());
				else deptid = strs[i].substring(1,index);
				Department dept = deptdao.findById(Integer.valueOf(deptid));
				if(dept != null)
				strbuffer.append(dept.getDeptName() + "、");
			}
			else if(strs[i].startsWith("T")){
				int index = strs[i].indexOf("[");
				String teamid = "0";
				if(index == -1)
				teamid = strs[i].substring(1,strs[i].length());
				else teamid = strs[i].substring(1,index);
				Team team = teamdao.findById(Integer.valueOf(teamid));
				if(team != null)
				strbuffer.append(team.getTeamName() + "、");
			}
			else  if(strs[i].startsWith("I")){
				int index = strs[i].indexOf("[");
				String titleid = "0";
				if(index == -1)
				titleid = strs[i].substring(1,strs[i].length());
				else titleid = strs[i].substring(1,index);
				Title title = titledao.findById(Integer.valueOf(titleid));
				if(title != null)
				strbuffer.append(title.getTitleName() + "、");
			}
		}
		strbuffer.append(")");
		return strbuffer.toString();
	}
	
	/**
	 * Uses the same parsing and 、 separator as translateTrackStr2, without parentheses. It then
	 * appends a label chosen by instanceType.
	 */
	public String translateTrackStr3(String docTrack,short instanceType){
		if(docTrack == null || "".equals(docTrack) || "null".equals(docTrack))
			return "无";
		StringBuffer strbuffer = new StringBuffer("");
		String[] strs = docTrack.split(",");
		EmployeeDAO empdao = new EmployeeDAO();
		DepartmentDAO deptdao = new DepartmentDAO();
		TeamDAO teamdao = new TeamDAO();
		TitleDAO titledao = new TitleDAO();
		for(int i=0;i<strs.length;i++){
			if(strs[i].startsWith("P")){
				Employee employee = empdao.findById(Integer.valueOf(strs[i].substring(1,strs[i].length())));
				if(employee != null)
				strbuffer.append(employee.getEmpName() + "、");
			}
			else if(strs[i].startsWith("D")){
				int index = strs[i].indexOf("[");
				String deptid = "0";
				if(index == -1)
				deptid = strs[i].substring(1,strs[i].length());
				else deptid = strs[i].substring(1,index);
				Department dept = deptdao.findById(Integer.valueOf(deptid));
				if(dept != null)
				strbuffer.append(dept.getDeptName() + "、");
			}
			else if(strs[i].startsWith("T")){
				int index = strs[i].indexOf("[");
				String teamid = "0";
				if(index == -1)
				teamid = strs[i].substring(1,strs[i].length());
				else teamid = strs[i].substring(1,index);
				Team team = teamdao.findById(Integer.valueOf(teamid));
				if(team != null)
				strbuffer.append(team.getTeamName() + "、");
			}
			else  if(strs[i].startsWith("I")){
				int index = strs[i].indexOf("[");
				String titleid = "0";
				if(index == -1)
				titleid = strs[i].substring(1,strs[i].length());
				else titleid = strs[i].substring(1,index);
				Title title = titledao.findById(Integer.valueOf(titleid));
				if(title != null)
				strbuffer.append(title.getTitleName() + "、");
			}
		}
		// Only 1, 3 and 5 add a label; any other instanceType adds nothing after the names.
		if(instanceType == 1)
			strbuffer.append("(并行)");
		else if(instanceType == 3)
			strbuffer.append("(串行)");
		else if(instanceType ==5)
			strbuffer.append("(多层)");
		return strbuffer.toString();
	}
	
	public boolean  isEmpOfTeam(String relaEmps,String emp){
		String[] strs = relaEmps.split(",");
		 TeamDAO teamdao  = new TeamDAO();
		 for(int i=0;i<strs.length;i++){
			 if(strs[i].startsWith("T")){
					int index = strs[i].indexOf("[");
					String teamid = "0";
					if(index == -1)
					teamid = strs[i].substring(1,strs[i].length());
					else teamid = strs[i].substring(1,index);
					Team team = teamdao.findById(Integer.valueOf(teamid));
					if(team != null){
						// A team with a null teamList throws here.
						if(team.getTeamList().indexOf(emp) != -1)
							return true;
					}
					
				}
		 }
		 // Reached when there are no T entries, or when no resolved team list contains emp.
		 return false;
	}
}
