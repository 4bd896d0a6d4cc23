package com.torvoro.dao.hibernate;

import com.torvoro.domain.CourseWare;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * CourseWare entities.
 * 
 * @see com.torvoro.domain.CourseWare
 */

public class CourseWareDAO extends BaseHibernateDAO<CourseWare> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to CourseWare. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(CourseWareDAO.class);
}
