/*
 * Orders Employee objects by the compareTo result of their employee codes; both arguments are
 * cast, so any other type throws ClassCastException.
 */
package com.torvoro.common.select;

import com.torvoro.domain.Employee;

import java.util.Comparator;

/**
 * 员工比较器，自然排序。
 * 
 */
public class EmployeeCompare implements Comparator {
	public int compare(Object element1, Object element2) {
		Employee emp1 = (Employee) element1;
		Employee emp2 = (Employee) element2;
		return emp1.getEmpCode().compareTo(emp2.getEmpCode());
	}
}
