/*
 * Collects companies, departments, employees, teams and titles and renders them through toString
 * as one string of JavaScript statements. Callers can fill the lists in three ways: through the
 * add methods, by adding to the lists the getters return, or by replacing a list with a setter.
 * They then set the corp header fields and call toString. toString writes three header variables
 * and then one insertObject statement per list element, using the per-type methods below. Each
 * list must hold only its own element type, or the cast in its loop throws ClassCastException.
 */
package com.torvoro.common.select;

import com.torvoro.domain.Department;
import com.torvoro.domain.Employee;
import com.torvoro.domain.Team;
import com.torvoro.domain.Title;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Select {

	/**
	 * Written into thisCompanyType; if left null, StringBuffer appends it as the text null.
	 */
	private Short corpType;

	/**
	 * Written into thisCompanyId; if left null, it too is appended as the text null.
	 */
	private Integer corpId;

	/**
	 * Written into thisCompanyName after passing through TreeNode.jsLiteral.
	 */
	private String corpName;

	// 员工
	private List employees = new ArrayList();

	// 组织机构
	private List departments = new ArrayList();

	// 职位
	private List titles = new ArrayList();

	// 工作组
	private List teams = new ArrayList();

	// 公司
	private List companys = new ArrayList();

	public List getCompanys() {
		return companys;
	}

	public void setCompanys(List companys) {
		this.companys = companys;
	}

	public void addCompany(Company company) {
		companys.add(company);
	}

	/**
	 * The live list is returned, not a copy, and SelectBuilder appends whole query results to it
	 * with addAll.
	 */
	public List getDepartments() {
		return departments;
	}

	public void setDepartments(List departments) {
		this.departments = departments;
	}

	public void addDepartment(Department department) {
		departments.add(department);
	}

	public List getEmployees() {
		return employees;
	}

	public void setEmployees(List employees) {
		this.employees = employees;
	}

	public void addEmployee(Employee employee) {
		employees.add(employee);
	}

	public List getTeams() {
		return teams;
	}

	public void setTeams(List teams) {
		this.teams = teams;
	}

	/**
	 * Concatenates employeeToString for each element in list order with no separator. Each piece
	 * already ends in a semicolon, and an empty list yields an empty string. The other list
	 * renderers below follow the same pattern.
	 */
	public String employeesToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = employees.iterator();
		while (iter.hasNext()) {
			Employee element = (Employee) iter.next();
			strbuffer.append(employeeToString(element));
		}

		return strbuffer.toString();
	}

	public String companysToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = companys.iterator();
		while (iter.hasNext()) {
			Company element = (Company) iter.next();
			strbuffer.append(companyToString(element));
		}

		return strbuffer.toString();
	}

	public String departmentsToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = departments.iterator();
		while (iter.hasNext()) {
			Department element = (Department) iter.next();
			strbuffer.append(departmentToString(element));
		}

		return strbuffer.toString();
	}

	public String titlesToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = titles.iterator();
		while (iter.hasNext()) {
			Title element = (Title) iter.next();
			strbuffer.append(titleToString(element));
		}

		return strbuffer.toString();
	}

	public String teamsToString() {
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = teams.iterator();
		while (iter.hasNext()) {
			Team element = (Team) iter.next();
			strbuffer.append(teamToString(element));
		}

		return strbuffer.toString();
	}

	/**
	 * Builds one insertObject(myEmployee, new Employee(...)) statement with six quoted arguments:
	 * id, name through jsLiteral, department id, title id, and the department's corp id and corp
	 * type. For id 7, dept 3, title 2, corp 1 and type 20 the arguments are '7', the name, '3',
	 * '2', '1', '20'. Department and title are dereferenced, so both must be non-null.
	 */
	public String employeeToString(Employee emp) {
		String empstr = "new Employee(" + "'" + emp.getEmpId() + "','"
				+ TreeNode.jsLiteral(emp.getEmpName()) + "','" + emp.getDept().getDeptId() + "','"
				+ emp.getTitle().getTitleId() + "','"
				+ emp.getDept().getCorpId() + "','"
				+ emp.getDept().getCorpType() + "')";

		empstr = "insertObject(myEmployee," + empstr + ");";
		return empstr;
	}

	/**
	 * Arguments are company id, name and company type; only the name passes through jsLiteral, and
	 * the others are quoted as their string form.
	 */
	public String companyToString(Company company) {
		String companyStr = "new Company(" + "'" + company.getCompanyId() + "','"
				+ TreeNode.jsLiteral(company.getCompanyName()) + "','" + company.getCompanyType()
				+ "')";

		companyStr = "insertObject(myCompany," + companyStr + ");";
		return companyStr;
	}

	/**
	 * Arguments are department id, name, parent id and corp id, with only the name passing through
	 * jsLiteral.
	 */
	public String departmentToString(Department dept) {

		String deptStr = "new Department(" + "'" + dept.getDeptId() + "','"
				+ TreeNode.jsLiteral(dept.getDeptName()) + "','" + dept.getParentId() + "','"
				+ dept.getCorpId() + "')";

		deptStr = "insertObject(myDepartment," + deptStr + ");";
		return deptStr;
	}

	public String titleToString(Title title) {
		String titleStr = "new Title(" + "'" + title.getTitleId() + "','"
				+ TreeNode.jsLiteral(title.getTitleName()) + "')";

		titleStr = "insertObject(myTitle," + titleStr + ");";
		return titleStr;
	}

	/**
	 * Returns the Team statement followed by one TeamPerson statement per member, all in one
	 * string.
	 */
	public String teamToString(Team team) {
		String teamStr = "new Team(" + "'" + team.getTeamId() + "','"
				+ TreeNode.jsLiteral(team.getTeamName()) + "')";
		teamStr = "insertObject(myTeam," + teamStr + ");";

		// 成员列表以逗号分隔，每项首字符为类型前缀
		String teamList = team.getTeamList();
		// A null or empty member list yields no TeamPerson entries. Otherwise entries are split on
		// commas and each loses its first character, so 'P12,P15' for team 5 adds
		// TeamPerson('5','12','5') and then TeamPerson('5','15','5').
		String[] emps = teamList == null || teamList.length() == 0 ? new String[0] : teamList.split(",");
		for (int i = 0; i < emps.length; i++) {
			// The team id fills both the first and third arguments.
			teamStr += "insertObject(myTeamPerson,new TeamPerson('"
					+ team.getTeamId() + "','" + emps[i].substring(1) + "','"
					+ team.getTeamId() + "'));";
		}

		return teamStr;
	}

	/**
	 * The append order fixes the statement order in the output: three var declarations first, then
	 * companies, departments, employees, teams and titles.
	 */
	public String toString() {
		StringBuffer strbuffer = new StringBuffer();

		strbuffer.append("var thisCompanyType = '");
		strbuffer.append(corpType);
		strbuffer.append("';");

		strbuffer.append("var thisCompanyId = '");
		strbuffer.append(corpId);
		strbuffer.append("';");

		strbuffer.append("var thisCompanyName = '");
		strbuffer.append(TreeNode.jsLiteral(corpName));
		strbuffer.append("';");

		strbuffer.append(companysToString());
		strbuffer.append(departmentsToString());
		strbuffer.append(employeesToString());
		strbuffer.append(teamsToString());
		strbuffer.append(titlesToString());

		return strbuffer.toString();
	}

	public List getTitles() {
		return titles;
	}

	public void setTitles(List titles) {
		this.titles = titles;
	}

	public Short getCorpType() {
		return corpType;
	}

	public void setCorpType(Short corpType) {
		this.corpType = corpType;
	}

	public Integer getCorpId() {
		return corpId;
	}

	public void setCorpId(Integer corpId) {
		this.corpId = corpId;
	}

	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}
}
