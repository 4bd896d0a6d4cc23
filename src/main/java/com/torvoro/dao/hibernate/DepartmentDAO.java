/*
 * Adds two Criteria checks on Department rows: a uniqueness test scoped to one corporation and a
 * test for active child departments.
 */
package com.torvoro.dao.hibernate;

import com.torvoro.domain.Department;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;

/**
 * A data access object (DAO) providing persistence and search support for
 * Department entities.
 * 
 * @see com.torvoro.domain.Department
 */

public class DepartmentDAO extends BaseHibernateDAO<Department> {
	private static final Log log = LogFactory.getLog(DepartmentDAO.class);

	/**
	 * True when no department of the same corpId, other than the one with deptId id, has
	 * propertyValue in propertyName; e.g. in corp 3, dept 7 keeping its own name gives true, while
	 * a name already held by dept 9 of corp 3 gives false.
	 */
	public boolean isUnique(String propertyName, String propertyValue, 
			Integer id, Integer corpId) {
		Session session = getSession();
		List<Department> resultList = session.createCriteria(
				"com.torvoro.domain.Department").add(
				Expression.eq(propertyName, propertyValue)).add(
				Expression.eq("corpId", corpId)).add(
				Expression.not(Expression.eq("deptId", id))).list();
		if (resultList.size() == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * True only if some department with parentId deptId has useStatus 0; children with other
	 * statuses are not counted.
	 */
	public boolean isContainsSub(Integer deptId) {
		Session session = getSession();
		List<Department> resultList = session.createCriteria("com.torvoro.domain.Department")
                                                 .add(Expression.eq("parentId", deptId))
                                                 .add(Expression.eq("useStatus", Short.valueOf("0")))
                                                 .list();
		if (resultList.size() == 0) {
			return false;
		} else {
			return true;
		}
	}
}
