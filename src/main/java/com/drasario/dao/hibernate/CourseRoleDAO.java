/*
 * Binds the generic Hibernate base DAO to the CourseRole entity; it declares a class logger and
 * adds no queries of its own.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.CourseRole;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CourseRoleDAO extends BaseHibernateDAO<CourseRole>{
	
	private static final Log log = LogFactory.getLog(CourseRoleDAO.class);
}
