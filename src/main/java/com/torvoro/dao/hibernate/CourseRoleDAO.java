package com.torvoro.dao.hibernate;

import com.torvoro.domain.CourseRole;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * CourseRole entities.
 * 
 * @see com.torvoro.domain.CourseRole
 */

public class CourseRoleDAO extends BaseHibernateDAO<CourseRole> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to CourseRole. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(CourseRoleDAO.class);
}
