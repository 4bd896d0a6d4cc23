/*
 * Orders Department objects by the compareTo result of their department codes; both arguments are
 * cast, so any other type throws ClassCastException.
 */
package com.torvoro.common.select;

import com.torvoro.domain.Department;

import java.util.Comparator;

/**
 * 组织结构比较器，自然排序。
 * 
 */
public class DeptCompare implements Comparator {
	public int compare(Object element1, Object element2) {
		Department dept1 = (Department) element1;
		Department dept2 = (Department) element2;
		return dept1.getDeptCode().compareTo(dept2.getDeptCode());
	}
}
