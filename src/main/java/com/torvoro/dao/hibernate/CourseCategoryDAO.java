package com.torvoro.dao.hibernate;

import com.torvoro.domain.CourseCategory;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * CourseCategory entities.
 * 
 * @see com.torvoro.domain.CourseCategory
 */

public class CourseCategoryDAO extends BaseHibernateDAO<CourseCategory> {
	private static final Log log = LogFactory.getLog(CourseCategoryDAO.class);
    /**
     * True when no other CourseCategory of role roleId has propertyName equal to propertyValue.
     * Excluding the row with this id lets an edit keep its own value.
     */
    public boolean isUnique(String propertyName, String propertyValue, 
			Integer id, Integer roleId) {
		// quotes are doubled so the value stays inside the HQL string literal
		String safeValue = propertyValue == null ? null : propertyValue.replace("'", "''");
		// propertyName is inserted into the HQL as it is, so it must be a mapped property name.
		// For example, O'Hara becomes 'O''Hara'.
		String hql = new StringBuilder("select count(*) from com.torvoro.domain.CourseCategory where ")
		.append(propertyName).append("='").append(safeValue).append("'")
		.append(" and oaTblCourserole.courseRoleId=").append(roleId)
		.append(" and courseCategoryId!=").append(id)
		.toString();
		if (queryCountByHQL(hql) == 0)
			return true;
		else
			return false;
	}
}
