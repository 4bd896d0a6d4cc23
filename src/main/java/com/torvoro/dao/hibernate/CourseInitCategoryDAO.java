package com.torvoro.dao.hibernate;

import com.torvoro.domain.CourseInitCategory;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * CourseInitCategory entities.
 * 
 * @see com.torvoro.domain.CourseInitCategory
 */

public class CourseInitCategoryDAO extends
		BaseHibernateDAO<CourseInitCategory> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to CourseInitCategory. This class adds only a
	 * logger.
	 */
	private static final Log log = LogFactory
			.getLog(CourseInitCategoryDAO.class);
}
