/*
 * Binds the generic Hibernate base DAO to the CourseWare entity; it declares a class logger and
 * adds no queries of its own.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.CourseWare;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CourseWareDAO extends BaseHibernateDAO<CourseWare>{

	private static final Log log = LogFactory.getLog(CourseWareDAO.class);
}
