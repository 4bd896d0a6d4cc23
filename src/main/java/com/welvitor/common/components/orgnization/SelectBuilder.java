/*
 * Builds the same JavaScript snippet as the OA variant, but from getAllUser. Only employees with
 * empStatus 0 are kept, each only once. Their titles, departments and department ancestors are
 * collected into one Select. Active type-1 teams are ordered by teamCode alone. The three lists
 * are sorted by code with typed comparators before Select.toString renders them.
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

public class SelectBuilder {
	public String buildSelect(String comName){
		EmployeeDAO empdao = new EmployeeDAO();
		Select select = new Select();
		List<Employee> employees = empdao.getAllUser();
		for(Employee employee : employees){
			// The contains test drops repeated employees, which relies on Employee equality; any
			// other empStatus excludes the employee and its title and department.
			if(employee.getEmpStatus() == 0 && !select.getEmployees().contains(employee)){
				select.getEmployees().add(employee);
				if (!select.getTitles().contains(employee.getOaTblTitle())) {
					select.getTitles().add(employee.getOaTblTitle());
				}
				if (!select.getDepartments().contains(
						employee.getOaTblDepartment())) {
					select.addDepartment(employee.getOaTblDepartment());
					// Ancestors are loaded only when a department is first seen, so shared parents
					// are fetched once.
					getParentDepts(select,employee.getOaTblDepartment().getParentId());
				}
			}
		}
		 TeamDAO teamdao  = new TeamDAO();
		 String teamhql = "from com.drasario.domain.Team team where team.teamType = 1 and team.useStatus = 1 order by teamCode";
		 select.setTeams(teamdao.queryByHQL(teamhql));
		 select.setComName(comName);
			// Sorting must come after collection, because getParentDepts appends ancestors in
			// discovery order.
			Collections.sort(select.getEmployees(),new Comparator<Employee>(){
				public int compare(Employee emp1, Employee emp2) {
					return emp1.getEmpCode().compareTo(emp2.getEmpCode());
				}
		        });
			Collections.sort(select.getDepartments(),new Comparator<Department>(){
					public int compare(Department dept1, Department dept2) {
						return dept1.getDeptCode().compareTo(dept2.getDeptCode());
					}
			        });
			Collections.sort(select.getTitles(),new Comparator<Title>(){
					public int compare(Title title1, Title title2) {
						return title1.getTitleCode().compareTo(title2.getTitleCode());
					}
			      });
		return select.toString();
	}
	
	/**
	 * Recursion ends at parentId 0 or at an already-held department. For example, ids 9, then 5,
	 * then 0 add 9 and 5 and then stop.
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
