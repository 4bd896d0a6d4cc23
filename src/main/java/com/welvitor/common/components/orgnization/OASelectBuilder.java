/*
 * Builds a JavaScript snippet from every employee returned by getAllOAUser. One Select instance is
 * filled step by step. Each employee is added, along with the distinct titles and departments it
 * uses. Each newly seen department also pulls in its ancestors. Active type-1 teams are then
 * attached and the company name is set. Employees, departments and titles are sorted by code only
 * after everything is collected, and Select.toString turns the result into script text.
 */
package com.welvitor.common.components.orgnization;

import com.drasario.dao.hibernate.DepartmentDAO;
import com.drasario.dao.hibernate.EmployeeDAO;
import com.drasario.dao.hibernate.TeamDAO;
import com.drasario.domain.Department;
import com.drasario.domain.Employee;
import com.drasario.domain.Title;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 获得所有OA用户
 *
 */
public class OASelectBuilder {
	public String buildSelect(String comName){
		EmployeeDAO empdao = new EmployeeDAO();
		Select select = new Select();
		List<Employee> employees = empdao.getAllOAUser();
		// There is no status filter or duplicate check here, so every returned employee is
		// appended, repeats included.
		for(Employee employee : employees){
			select.getEmployees().add(employee);
			if (!select.getTitles().contains(employee.getOaTblTitle())) {
				select.getTitles().add(employee.getOaTblTitle());
			}
			// Ancestors are walked only the first time a department appears; this relies on
			// Department equality for contains.
			if (!select.getDepartments().contains(employee.getOaTblDepartment())) {
				select.addDepartment(employee.getOaTblDepartment());
			    getParentDepts(select,employee.getOaTblDepartment().getParentId());
			}
		}
		 TeamDAO teamdao  = new TeamDAO();
		 // Teams are fetched already ordered by teamType and then teamCode, so no sort follows.
		 String teamhql = "from com.drasario.domain.Team team where (team.teamType = 1 and team.useStatus = 1) order by teamType,teamCode";
		 select.setTeams(teamdao.queryByHQL(teamhql));
		 select.setComName(comName);
		 // Sorting runs after all departments, including ancestors, are collected, so the emitted
		 // script lists them in code order rather than discovery order; a null code throws.
		 Collections.sort(select.getEmployees(),new Comparator(){
				public int compare(Object element1, Object element2) {
					Employee emp1 = (Employee)element1;
					Employee emp2 = (Employee)element2;
					return emp1.getEmpCode().compareTo(emp2.getEmpCode());
				}
		        });
			Collections.sort(select.getDepartments(),new Comparator(){
					public int compare(Object element1, Object element2) {
						Department dept1 = (Department)element1;
						Department dept2 = (Department)element2;
						return dept1.getDeptCode().compareTo(dept2.getDeptCode());
					}
			        });
			Collections.sort(select.getTitles(),new Comparator(){
					public int compare(Object element1, Object element2) {
						Title title1 = (Title)element1;
						Title title2 = (Title)element2;
						return title1.getTitleCode().compareTo(title2.getTitleCode());
					}
			      });
		return select.toString();
	}
	/**
	 * Climbs the parent chain by recursion and stops at parentId 0 or at a department already
	 * held. For example, parents 5 then 0 adds department 5 and stops. A null deptId throws when
	 * it is unboxed.
	 */
	public void getParentDepts(Select select, Integer deptId){
		if(deptId != 0){
			DepartmentDAO deptdao = new DepartmentDAO();
			Department dept = deptdao.findById(deptId);
			if(!select.getDepartments().contains(dept)){
				select.addDepartment(dept);
				getParentDepts(select, dept.getParentId());
			}
		}
	}
}
