/*
 * Holds employees, departments, titles and teams, and serializes them into JavaScript that
 * declares comName and thisDepId. Each item becomes an insertObject call on myEmployee,
 * myDepartment, myTitle, myTeam or myTeamPerson. Builders fill the lists and sort them before
 * calling toString, and the emitted order follows that list order. Every text value goes through
 * escapeJs before it is placed inside a single-quoted literal.
 */
package com.welvitor.common.components.orgnization;

import com.drasario.domain.Department;
import com.drasario.domain.Employee;
import com.drasario.domain.Team;
import com.drasario.domain.Title;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Select {
	private String comName;
	private String thisDeptId;
	/**
	 * These lists are raw; the ToString methods cast their elements to Employee, Department, Title
	 * or Team, so any other element type throws ClassCastException.
	 */
	private List employees = new ArrayList();
	private List departments = new ArrayList();
	private List titles = new ArrayList();
	private List teams = new ArrayList();
	private List teamemps = new ArrayList();
	
	
	public String getComName() {
		return comName;
	}
	public void setComName(String comName) {
		this.comName = comName;
	}
	public List getDepartments() {
		return departments;
	}
	public void setDepartments(List departments) {
		this.departments = departments;
	}
	/**
	 * No duplicate check is made; callers test contains first.
	 */
	public void addDepartment(Department department){
		departments.add(department);
	}
	public List getEmployees() {
		return employees;
	}
	public void setEmployees(List employees) {
		this.employees = employees;
	}
	public void addEmployee(Employee employee){
		employees.add(employee);
	}
	public List getTeamemps() {
		return teamemps;
	}
	public void setTeamemps(List teamemps) {
		this.teamemps = teamemps;
	}
	public List getTeams() {
		return teams;
	}
	public void setTeams(List teams) {
		this.teams = teams;
	}
	public String getThisDeptId() {
		return thisDeptId;
	}
	public void setThisDeptId(String thisDeptId) {
		this.thisDeptId = thisDeptId;
	}
	
	public String employeesToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = employees.iterator();
		while(iter.hasNext()){
		    Employee element = (Employee)iter.next();
		    strbuffer.append(employeeToString(element));
		}
		return strbuffer.toString();
	}
	public String departmentsToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = departments.iterator();
		while(iter.hasNext()){
		    Department element = (Department)iter.next();
		    strbuffer.append(departmentToString(element));
		}
		return strbuffer.toString();
	}
	public String titlesToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = titles.iterator();
		while(iter.hasNext()){
		    Title element = (Title)iter.next();
		    strbuffer.append(titleToString(element));
		}
		return strbuffer.toString();
	}
	public String teamsToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = teams.iterator();
		while(iter.hasNext()){
		    Team element = (Team)iter.next();
		    strbuffer.append(teamToString(element));
		}
		return strbuffer.toString();
	}
	
	/**
	 * Emits, for example, insertObject(myEmployee,new Employee('7','name','3','2')); where the
	 * last two values are the department and title ids. Both associations must be non-null.
	 */
	public String employeeToString(Employee emp){
		String empstr = "new Employee('" 
			+  emp.getEmpId() + "','" 
			+  escapeJs(emp.getEmpName()) + "','" 
			+  emp.getOaTblDepartment().getDeptId() + "','" 
			+  emp.getOaTblTitle().getTitleId() + "')";	
		empstr = "insertObject(myEmployee," + empstr + ");";
		return empstr;	
	}
	
	/**
	 * The parent id is written without escaping, so a top-level department carries '0' when its
	 * parentId is 0.
	 */
	public String departmentToString(Department dept){
		String deptStr = "new Department('" 
			+  dept.getDeptId() + "','" 
			+  escapeJs(dept.getDeptName()) + "','" 
			+  dept.getParentId() + "')";
		deptStr = "insertObject(myDepartment," + deptStr + ");";
		return deptStr;
	}
	
	public String titleToString(Title title){
		String titleStr = "new Title('" 
			+  title.getTitleId() + "','" 
			+  escapeJs(title.getTitleName()) + "')";
		titleStr = "insertObject(myTitle," + titleStr + ");";
		return titleStr;
	}
	
	/**
	 * Emits the team itself and then one TeamPerson per list entry, with the team id as both the
	 * first and third argument. For example, team 4 with list P12,P30 adds
	 * TeamPerson('4','12','4') and TeamPerson('4','30','4').
	 */
	public String teamToString(Team team){
		String teamStr =  "new Team('" 
			+  team.getTeamId() + "','" 
			+  escapeJs(team.getTeamName()) + "')";
		teamStr = "insertObject(myTeam," + teamStr + ");";
		
		String teamList = team.getTeamList();
		// Each entry's first character is dropped before emitting, so entries are expected to
		// carry a one-letter prefix such as P12; empty entries are skipped. A null team list
		// throws here.
		String[] emps = teamList.split(",");
		for(int i=0;i<emps.length;i++){
			if(emps[i].length()==0) continue;
			teamStr = teamStr + "insertObject(myTeamPerson," +
				"new TeamPerson('" + team.getTeamId() +
				"','" + escapeJs(emps[i].substring(1)) 
				+ "','" + team.getTeamId() + "'));";
		}
		return teamStr;
	}
	
	/**
	 * Output is one line with no separators, in this order: variables, departments, employees,
	 * teams, titles. An unset comName or thisDeptId is written as the text null.
	 */
	public String toString(){
		StringBuffer strbuffer = new StringBuffer();
		strbuffer.append("var comName = '" + escapeJs(comName) + "';");
		strbuffer.append("var thisDepId = '" + escapeJs(thisDeptId) + "';");
		strbuffer.append(departmentsToString());
		strbuffer.append(employeesToString());
		strbuffer.append(teamsToString());
		strbuffer.append(titlesToString());
		return strbuffer.toString();
	}
	private static String escapeJs(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<'
					|| c == '>' || c == '&' || c == '/' || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	public List getTitles() {
		return titles;
	}
	public void setTitles(List titles) {
		this.titles = titles;
	}
}
